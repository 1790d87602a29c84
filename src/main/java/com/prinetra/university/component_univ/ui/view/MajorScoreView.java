/*
 * Receives major scores and enroll rows, the latter with a total as text. Also receives error and
 * empty states, each saying whether a refresh control should show.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_univ.bean.CommonEnrollBean;
import com.prinetra.university.component_univ.bean.CommonMajorScoreBean;

import java.util.List;

public interface  MajorScoreView extends BaseView{
    void showMajorScores(List<CommonMajorScoreBean> data);
    void showEnrolls(List<CommonEnrollBean> data, String totlenum);
    void showError(boolean showRefresh, String content);
    void showEmpty(boolean showRefresh, String content);
}
