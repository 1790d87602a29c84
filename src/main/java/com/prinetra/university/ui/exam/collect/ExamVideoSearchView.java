/*
 * Success and failure callbacks for video search pages; the boolean marks a refresh versus an
 * appended page.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamVideoBean;

import java.util.List;

public interface ExamVideoSearchView extends BaseView {
    public void onSearchListSuccess(List<ExamVideoBean> list, boolean isRefresh);

    public void onSearchListFailure();
}
