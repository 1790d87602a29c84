/*
 * Callbacks through which ControlPresenter delivers a loaded control list bean and a remark string
 * to the screen.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_form.bean.ControlListBean;

public interface ControlView extends BaseView {
    void showControlList(ControlListBean bean);
    void showRemark(String remark);
}
