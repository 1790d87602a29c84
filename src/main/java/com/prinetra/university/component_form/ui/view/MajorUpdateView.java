/*
 * Single callback that hands the screen a MajorListBean through updateMsg.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.MajorListBean;

public interface MajorUpdateView extends BaseView {
    void updateMsg(MajorListBean MajorListBean);
}
