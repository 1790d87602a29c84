/*
 * Receives recruit rows with a total as text, or an error with a refresh flag and message.
 * RecruitPresenter drives it.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;

import java.util.List;

public interface RecruitListView extends BaseView {
    void showRecruits(List<CommonRecruitBean> data, String totlenum);
    void showError(boolean showRefresh, String content);
}
