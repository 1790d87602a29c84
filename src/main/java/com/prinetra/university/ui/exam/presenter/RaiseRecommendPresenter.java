/*
 * Loads paged recommendations for a RecommendListView, 20 items per request. It hands the whole
 * response payload to the view rather than just its list. Refresh asks for page 1 and a load-more
 * asks for the page after the last one with rows. The counter advances only when the payload's
 * data list is non-empty, so empty or failed loads repeat the same page.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.RaiseRecommendListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.view.RecommendListView;
import com.lzy.okgo.model.Response;

public class RaiseRecommendPresenter extends BasePresent<RecommendListView>{
    /**
     * Last page that returned rows; 0 until then, so a first load-more also asks for page 1.
     */
    private int page = 0;
    private static final int firstPage = 1;

    public void loadRecommend(Context context, int jn, boolean refresh) {
        // Example: page 2 with refresh false requests page 3 with a page size of 20.
        final int pageNum = refresh ? firstPage : page + 1;

        HttpApi.postExamQuery(context, jn, pageNum, 20, new HttpCallback<BaseBean<RaiseRecommendListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<RaiseRecommendListBean>> response) {
                super.onSuccess(response);
                view.showRecommendList(response.body().getExtraData(), refresh);
                // The view has already received the payload; only a non-empty data list moves the
                // counter.
                if (response.body().getExtraData().getData().size() > 0) {
                    if (refresh) {
                        page = firstPage;
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onError(Response<BaseBean<RaiseRecommendListBean>> response) {
                super.onError(response);
                view.onRecommendListFailure();
            }
        });
    }

}
