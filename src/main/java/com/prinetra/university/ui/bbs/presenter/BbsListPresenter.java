/*
 * Loads the question list page by page. pageNum counts the pages received so far and is one
 * counter for the whole presenter, shared by every subjectType. Only a non-empty page advances it.
 */
package com.prinetra.university.ui.bbs.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.bbs.BbsListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.bbs.view.BbsListView;
import com.lzy.okgo.model.Response;

public class BbsListPresenter extends BasePresent<BbsListView> {

    private static final int FIRST_PAGE = 1; // 数据第一页
    /**
     * Starts at 0, so a load-more before any refresh still asks for page 1 + 0 = 1.
     */
    private int pageNum = FIRST_PAGE - 1;

    public void loadList(Context context, final String subjectType, int pageSize, final boolean isRefresh) {
        // A refresh always asks for page 1, and a load-more asks for page 1 + pageNum; for
        // example, after a refresh sets pageNum to 1, the next load-more asks for page 2 and, if
        // it returns items, pageNum becomes 2.
        HttpApi.postBbsList(subjectType, pageSize, (isRefresh ? FIRST_PAGE : FIRST_PAGE + pageNum), new HttpCallback<BaseBean<BbsListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<BbsListBean>> response) {
                if (EmptyUtils.isNotEmpty(response.body().getExtraData()) && EmptyUtils.isNotEmpty(response.body().getExtraData().getInfo())) {
                    if (view != null) {
                        view.showList(response.body().getExtraData().getInfo(), isRefresh);
                    }
                } else {
                    // An empty or missing page only calls finishRefresh and leaves pageNum
                    // unchanged, so the next load-more asks for the same page again.
                    if (null != view) {
                        view.finishRefresh(isRefresh);
                    }
                }
                if (EmptyUtils.isNotEmpty(response.body().getExtraData()) && EmptyUtils.isNotEmpty(response.body().getExtraData().getInfo())) {
                    if (isRefresh) {
                        pageNum = 1;
                    } else {
                        pageNum += 1;
                    }
                }

            }


            @Override
            public void onError(Response<BaseBean<BbsListBean>> response) {

                super.onError(response);

                if (null == view) return;

                if (null != response.body()) {
                    view.toast(response.body().getMessage());
                } else {
                    view.toast(response.message());
                }

                // Passes isRefresh directly as the flag: true after a failed refresh, false after
                // a failed load-more.
                view.setLoadMoreEnabled(isRefresh);

            }
        });
    }
}
