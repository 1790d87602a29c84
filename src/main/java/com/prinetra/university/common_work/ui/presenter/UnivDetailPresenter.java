/*
 * Empty presenter bound to FilterView; it adds nothing to BasePresent.
 */
package com.prinetra.university.common_work.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.ui.view.FilterView;

public class UnivDetailPresenter extends BasePresent<FilterView> {
}
