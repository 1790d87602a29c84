/*
 * Receives FormListPresenter's result: the report list on success, or a bare failure signal on a
 * request error.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.mine.bean.ReportBean;

import java.util.List;

public interface FormListView extends BaseView{
    void onFormListSuccess(List<ReportBean> report);

    void onFormListFailure();
}
