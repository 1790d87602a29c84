/*
 * A presenter bound to a MajorUpdateView that adds nothing beyond BasePresent.
 */
package com.prinetra.university.component_form.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_form.ui.view.MajorUpdateView;

public class FormPresenter extends BasePresent<MajorUpdateView> {
    public FormPresenter() {
    }
}
