/*
 * Callbacks that ZjEnrollPresenter drives: plan names, plan types, one page of enroll rows with
 * totlenum text, and an error with a refresh flag.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_univ.bean.ZjEnrollBean;

import java.util.List;

public interface ZjEnrollView extends BaseView {
    void showPlans(List<String> plans);
    void showPlanTypes(List<String> plans);
    void showEnrolls(List<ZjEnrollBean> data, String totlenum);
    void showError(boolean showRefresh, String content);
}
