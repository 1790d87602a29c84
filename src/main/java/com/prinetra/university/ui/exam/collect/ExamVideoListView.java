/*
 * Callbacks for a video list: one pair for page results, where the boolean tells refresh from
 * append, and one pair for property options tagged by subject or version.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.bean.ExamVideoBean;

import java.util.List;

public interface ExamVideoListView extends BaseView {
    public void onVideoListSuccess(List<ExamVideoBean> list, boolean isRefresh);

    public void onVideoListFailure();

    public void onExamPropertySuccess(ExamPropertyBean examPropertyBean, boolean isMajor);

    public void onExamPropertyFailure();
}
