/*
 * Empty presenter bound to MajorSelectView; it adds nothing to BasePresent.
 */
package com.prinetra.university.common_work.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.ui.view.MajorSelectView;

public class GzgzInfoPresenter extends BasePresent<MajorSelectView> {
}
