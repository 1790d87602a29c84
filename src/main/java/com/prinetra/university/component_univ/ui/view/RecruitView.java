/*
 * Declares the same two callbacks as RecruitListView under a separate type, so neither can stand
 * in for the other.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;

import java.util.List;

public interface RecruitView extends BaseView {
    void showRecruits(List<CommonRecruitBean> data, String totlenum);
    void showError(boolean showRefresh, String content);
}
