/*
 * Presenter bound to a FormHistoryView, declaring no members beyond those BasePresent supplies.
 */
package com.prinetra.university.component_form.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_form.ui.view.FormHistoryView;

public class FormSettingsPresenter extends BasePresent<FormHistoryView> {
}
