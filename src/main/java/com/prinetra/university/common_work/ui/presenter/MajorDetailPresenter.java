/*
 * Empty presenter bound to UnivSelectView; it adds nothing to BasePresent.
 */
package com.prinetra.university.common_work.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.ui.view.UnivSelectView;

public class MajorDetailPresenter extends BasePresent<UnivSelectView> {
}
