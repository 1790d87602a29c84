/*
 * Success and failure callbacks for paged past-exam results; the boolean marks a refresh.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamOldBean;

import java.util.List;

public interface ExamOldPagedView extends BaseView {
    public void onListSuccess(List<ExamOldBean> list, boolean isRefresh);

    public void onListFailure();
}
