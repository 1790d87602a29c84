/*
 * Success and failure callbacks for practice search pages; the boolean marks a refresh versus an
 * appended page.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamPraticeBean;

import java.util.List;

public interface ExamPraticeSearchView extends BaseView {
    public void onSearchListSuccess(List<ExamPraticeBean> list, boolean isRefresh);

    public void onSearchListFailure();
}
