/*
 * Success and failure callbacks for paged practice results; the boolean marks a refresh versus an
 * appended page.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamPraticeBean;

import java.util.List;

public interface ExamPraticePagedView extends BaseView {
    public void onListSuccess(List<ExamPraticeBean> list, boolean isRefresh);

    public void onListFailure();
}
