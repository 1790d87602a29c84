/*
 * Loads paged practice lists for a subject and grade, plus the exam filter properties, for an
 * ExamPraticeListView. loadPraticeList asks for page 1 on refresh, or one past the last page that
 * returned rows. It advances page only after a non-empty success, so empty or failed loads repeat
 * the same page. loadExamProperty fetches once and then answers from the cache.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.bean.ExamPraticeListBean;
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamPraticeListView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamPraticePresenter extends BasePresent<ExamPraticeListView> {

    /**
     * Cached after the first success and kept for the presenter's lifetime.
     */
    private ExamPropertyBean property;

    /**
     * Last page that returned rows. It is 0 before any, so an initial non-refresh load asks for
     * page 1.
     */
    private int page = 0;

    private static final int firstPage = 1;

    public void loadPraticeList(Context context, int subject, int grade, boolean refresh) {
        // Example: page is 2 and refresh is false, so page 3 is requested. If it returns rows,
        // page becomes 3; if it returns none, page stays 2.
        final int pageNum = refresh ? firstPage : page + 1;

        HttpApi.postExamPratice(context, subject, grade, pageNum, new HttpCallback<BaseBean<ExamPraticeListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamPraticeListBean>> response) {
                List<ExamPraticeBean> data = response.body().getExtraData().getList();
                // The view is told before the counter moves, and gets empty lists too, with
                // refresh passed through unchanged.
                view.onPraticeListSuccess(data, refresh);
                if (data.size() > 0) {
                    if (refresh) {
                        page = firstPage;
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamPraticeListBean>> response) {
                super.onError(response);
                view.onPraticeListFailure();
            }
        });
    }

    public void loadExamProperty(Context context, int type, boolean refresh) {
        // type is ignored once the cache is filled: later calls with another type receive the
        // first result.
        if (property != null) {
            view.onExamPropertySuccess(property, refresh);
        } else {
            HttpApi.getExamProperty(context, type, new HttpCallback<BaseBean<ExamPropertyBean>>(context) {
                @Override
                public void onSuccess(Response<BaseBean<ExamPropertyBean>> response) {
                    property = response.body().getExtraData();
                    view.onExamPropertySuccess(property, refresh);
                }

                @Override
                public void onError(Response<BaseBean<ExamPropertyBean>> response) {
                    super.onError(response);
                    view.onExamPropertyFailure();
                }
            });
        }
    }

}
