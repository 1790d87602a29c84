/*
 * Loads practice entries for an exam id a page at a time and forwards each page to the attached
 * paged view. isRequestById picks between two list endpoints; both reuse the same callback and the
 * single currentPage counter.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.bean.ExamPraticeListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamPraticePagedView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamPraticePresenter2 extends BasePresent<ExamPraticePagedView> {
    private static final int FIRST_PAGE = 1;
    /**
     * Last page that returned items, starting at 0; the requested page is 1 on a first load and
     * currentPage + 1 otherwise.
     */
    private int currentPage = 0;

    public void loadPractices(Context context, int exam_id, final boolean firstPage, boolean isRequestById) {
        HttpCallback<BaseBean<ExamPraticeListBean>> callback = new HttpCallback<BaseBean<ExamPraticeListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamPraticeListBean>> response) {
                super.onSuccess(response);
                List<ExamPraticeBean> list = response.body().getExtraData().getList();
                view.onListSuccess(response.body().getExtraData().getList(), firstPage);
                // An empty page leaves currentPage unchanged, so a later load retries the same
                // page number; a first load that succeeds resets it to 1 whatever it was.
                if (list.size() > 0) {
                    currentPage = firstPage ? FIRST_PAGE : currentPage + 1;
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamPraticeListBean>> response) {
                super.onError(response);
                view.onListFailure();
            }
        };

        if (isRequestById) {
            HttpApi.postExamPraticeUser(context, exam_id, firstPage ? FIRST_PAGE : currentPage + 1, callback);
        } else {
            HttpApi.postExamPraticeList(context, exam_id, firstPage ? FIRST_PAGE : currentPage + 1, callback);
        }
    }
}
