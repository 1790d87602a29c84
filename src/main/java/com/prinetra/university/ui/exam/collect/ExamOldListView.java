/*
 * Callbacks for a past-exam list: one pair for page results, where the boolean tells refresh from
 * append, and one pair for property options tagged by subject or version.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.ExamPropertyBean;

import java.util.List;

public interface ExamOldListView extends BaseView {
    public void onOldListSuccess(List<ExamOldBean> list, boolean isRefresh);

    public void onOldListFailure();

    public void onExamPropertySuccess(ExamPropertyBean examPropertyBean, boolean isMajor);

    public void onExamPropertyFailure();
}
