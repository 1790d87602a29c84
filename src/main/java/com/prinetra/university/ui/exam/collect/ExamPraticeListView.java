/*
 * Callbacks for a practice list: one pair for page results, where the boolean tells refresh from
 * append, and one pair for property options tagged by subject or version.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.bean.ExamPropertyBean;

import java.util.List;

public interface ExamPraticeListView extends BaseView {
    public void onPraticeListSuccess(List<ExamPraticeBean> list, boolean isRefresh);

    public void onPraticeListFailure();

    public void onExamPropertySuccess(ExamPropertyBean examPropertyBean, boolean isMajor);

    public void onExamPropertyFailure();
}
