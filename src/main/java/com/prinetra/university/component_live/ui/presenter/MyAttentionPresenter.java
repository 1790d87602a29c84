/*
 * Loads the paged list of followed teachers and unfollows a teacher, reporting to a
 * LiveMyAttentionView. A refresh always asks for the first page and, on success, restarts the
 * counter. A load-more asks for the page after the last non-empty one.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.bean.LiveMyAttentionBean;
import com.prinetra.university.component_live.ui.view.LiveMyAttentionView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyAttentionPresenter extends BasePresent<LiveMyAttentionView> {
    private static final int FIRST_PAGE = 1;

    private int page = 0;

    public void loadAttention(Activity activity, final boolean refresh) {
        // For example, after two non-empty pages page is 2, so a load-more asks for page 3 while a
        // refresh asks for page 1.
        int currentPage = refresh ? FIRST_PAGE : page + FIRST_PAGE;
        LiveApi.getMyAttention(activity, currentPage, new HttpCallback<BaseBean<List<LiveMyAttentionBean>>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<List<LiveMyAttentionBean>>> response) {
                super.onSuccess(response);
                List<LiveMyAttentionBean> list = response.body().getExtraData();
                if (view != null) {
                    view.onListSuccess(refresh, list);
                }
                // The reset happens after the view is told. A non-empty refresh then sets page to
                // 1, so the next load-more requests page 2.
                if (refresh) {
                    page = 0;
                }
                if (list.size() > 0) {
                    page += 1;
                }
            }

            @Override
            public void onError(Response<BaseBean<List<LiveMyAttentionBean>>> response) {
                // The counter is left unchanged on failure, so a retry asks for the same page.
                super.onError(response);
                if (view != null) {
                    view.onListFail(refresh);
                }
            }
        });
    }

    public void cancelFollow(Activity activity, final String teacherId) {
        // On success the same teacherId goes back to the view; failures are left to the base
        // callback.
        LiveApi.cancelConcern(activity, teacherId, new HttpCallback<BaseBean<String>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view != null) {
                    view.onCancelFollowSuccess(teacherId);
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }
        });
    }
}
