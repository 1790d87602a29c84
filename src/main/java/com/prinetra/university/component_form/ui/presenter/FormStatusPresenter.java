/*
 * Presenter bound to a FormStatusView, with no members beyond those inherited from BasePresent.
 */
package com.prinetra.university.component_form.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_form.ui.view.FormStatusView;

public class FormStatusPresenter extends BasePresent<FormStatusView> {
}
