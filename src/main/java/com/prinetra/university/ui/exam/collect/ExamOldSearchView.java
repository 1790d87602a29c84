/*
 * Success and failure callbacks for past-exam search pages; the boolean marks a refresh versus an
 * appended page.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamOldBean;

import java.util.List;

public interface ExamOldSearchView extends BaseView {
    public void onSearchListSuccess(List<ExamOldBean> list, boolean isRefresh);

    public void onSearchListFailure();
}
