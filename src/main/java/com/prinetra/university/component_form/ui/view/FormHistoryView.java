/*
 * View type with no methods beyond BaseView; FormSettingsPresenter is bound to it.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface FormHistoryView extends BaseView{
}
