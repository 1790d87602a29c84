/*
 * Loads old exams for an exam id page by page through one of two endpoints, chosen by
 * isRequestById, and passes each page to the attached paged view. Both endpoints share one
 * callback and one page counter, so switching the flag between calls continues the same count.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.ExamOldListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamOldPagedView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamOldPresenter2 extends BasePresent<ExamOldPagedView> {
    private static final int FIRST_PAGE = 1;
    /**
     * Last page that returned items; 0 until one does.
     */
    private int currentPage = 0;

    public void loadOldExams(Context context, int exam_id, final boolean firstPage, boolean isRequestById) {
        HttpCallback<BaseBean<ExamOldListBean>> callback = new HttpCallback<BaseBean<ExamOldListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamOldListBean>> response) {
                super.onSuccess(response);
                List<ExamOldBean> list = response.body().getExtraData().getList();
                view.onListSuccess(response.body().getExtraData().getList(), firstPage);
                // Only a non-empty page advances the counter: after pages 1 and 2 succeed, an
                // empty page 3 keeps it at 2 and the next load asks for 3 again.
                if (list.size() > 0) {
                    currentPage = firstPage ? FIRST_PAGE : currentPage + 1;
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamOldListBean>> response) {
                super.onError(response);
                view.onListFailure();
            }
        };

        if (isRequestById) {
            HttpApi.postExamOldPage(context, exam_id, firstPage ? FIRST_PAGE : currentPage + 1, callback);
        } else {
            HttpApi.postExamOldPageUrl(context, exam_id, firstPage ? FIRST_PAGE : currentPage + 1, callback);
        }
    }
}
