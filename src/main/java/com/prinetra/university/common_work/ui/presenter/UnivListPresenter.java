/*
 * Empty presenter bound to SubjectSelectView; it adds nothing to BasePresent.
 */
package com.prinetra.university.common_work.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.ui.view.SubjectSelectView;

public class UnivListPresenter extends BasePresent<SubjectSelectView> {
}
