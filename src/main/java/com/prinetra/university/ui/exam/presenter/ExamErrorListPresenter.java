/*
 * Loads error titles a page at a time for a keyword and hands each page to the attached list view,
 * remembering the last non-empty page so the next call can ask for the following one;
 * submitErrorInfo only forwards a request.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.MyErrorTitleThisBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.MyErrorListView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamErrorListPresenter extends BasePresent<MyErrorListView> {
    private static final int FIRST_PAGE = 1;
    /**
     * Last page that returned items; 0 until one does, so a non-first load before any success asks
     * for page 1.
     */
    private int currentPage = 0;

    public void loadErrorTitles(Context context, String keyword, final boolean firstPage) {
        // A first load always asks for page 1; otherwise currentPage 2 gives page 3.
        final int loadPage = firstPage ? FIRST_PAGE : currentPage + 1;
        HttpApi.postMyErrors(context, keyword, loadPage, new HttpCallback<BaseBean<MyErrorTitleThisBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<MyErrorTitleThisBean>> response) {
                List<MyErrorTitleThisBean.ListBean> list = response.body().getExtraData().getList();
                view.onListSuccess(list, firstPage);
                // An empty or null page leaves currentPage alone, so the next load repeats that
                // page number.
                if (list != null && list.size() > 0) {
                    currentPage = firstPage ? FIRST_PAGE : currentPage + 1;
                }
            }

            @Override
            public void onError(Response<BaseBean<MyErrorTitleThisBean>> response) {
                super.onError(response);
                view.onListFailure();
            }
        });
    }

    /**
     * Forwards to postWrongCancel with the caller's callback. This presenter never reads the result or
     * touches the view.
     */
    public void submitErrorInfo(Context context, String eid, String exam_id, String sid, String userid, com.lzy.okgo.callback.Callback<BaseBean<String>> callback) {
        HttpApi.postWrongCancel(context, eid, exam_id, sid, userid, callback);
    }
}
