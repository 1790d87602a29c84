/*
 * Searches past exams of a given type by key, a page at a time, for an ExamOldSearchView. Refresh
 * asks for page 1 and a load-more asks for the page after the last non-empty one. Errors reach the
 * view as an empty success list with the error toast turned off, so a failure and an empty result
 * look the same.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.ExamOldListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamOldSearchView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ExamSearchOldPresenter extends BasePresent<ExamOldSearchView> {
    /**
     * Last page that returned rows; 0 before any.
     */
    private int page = 0;
    private static final int firstPage = 1;

    public void searchOldList(Context context, int type, String key, boolean refresh) {
        // Example: page 4 with refresh false requests page 5; the counter moves to 5 only if that
        // page has rows.
        final int pageNum = refresh ? firstPage : page + 1;

        HttpApi.postExamOldBySubject(context, type, key, pageNum, new HttpCallback<BaseBean<ExamOldListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamOldListBean>> response) {
                super.onSuccess(response);
                List<ExamOldBean> data = response.body().getExtraData().getList();
                view.onSearchListSuccess(data, refresh);
                if (data.size() > 0) {
                    if (refresh) {
                        page = firstPage;
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamOldListBean>> response) {
                super.onError(response);
                // A new empty list with the same refresh flag makes the view show an empty result
                // instead of an error.
                view.onSearchListSuccess(new ArrayList<ExamOldBean>(), refresh);
            }

            @Override
            protected boolean isShowErrorToast() {
                return false;
            }
        });
    }

}
