/*
 * Fetches one post's detail by id and reports to BbsDetailView: success passes the response's
 * extra data to getDetailDataSuccess, and failure shows a toast and then calls getDetailDataError.
 */
package com.prinetra.university.ui.bbs.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.bbs.BbsDetailBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.bbs.view.BbsDetailView;
import com.lzy.okgo.model.Response;

public class BbsDetailPresenter extends BasePresent<BbsDetailView> {

    public void loadDetail(Context context, String id) {
        HttpApi.postBbsDetail(context, id, new HttpCallback<BaseBean<BbsDetailBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<BbsDetailBean>> response) {
                if ((null != view)) {
                    view.getDetailDataSuccess(response.body().getExtraData());
                }
            }

            @Override
            public void onError(Response<BaseBean<BbsDetailBean>> response) {

                super.onError(response);

                if (null == view) return;

                // Uses the server's message when a body was parsed; with no body, it falls back to
                // the message of the HTTP response.
                if (null != response.body()) {
                    view.toast(response.body().getMessage());
                } else {
                    view.toast(response.message());
                }

                view.getDetailDataError();
            }
        });
    }

}
