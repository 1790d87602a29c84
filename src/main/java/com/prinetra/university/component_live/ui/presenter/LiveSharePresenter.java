/*
 * Fetches share data through LiveApi.getShareUrl and hands the resulting LiveShareBean to a
 * LiveShareView while one is attached.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.ui.view.LiveShareView;
import com.lzy.okgo.model.Response;

public class LiveSharePresenter extends BasePresent<LiveShareView> {
    public void getShareInfo(Activity activity, String url, String title, String channel, String ct, String fromPage) {
        // The five arguments pass to getShareUrl in the order received. Errors get only the base
        // JsonDialogCallback handling, so the view hears nothing on failure.
        LiveApi.getShareUrl(activity, url, title, channel, ct, fromPage, new JsonDialogCallback<BaseBean<LiveShareBean>>(activity) {
            @Override
            public void onSimpleSuccess(Response<BaseBean<LiveShareBean>> response) {
                super.onSimpleSuccess(response);
                // The response's extra data is passed on without checks.
                LiveShareBean shareBean = response.body().getExtraData();
                if (view != null) {
                    view.onGetShareSuccess(shareBean);
                }
            }

            @Override
            public void onSimpleError(Response<BaseBean<LiveShareBean>> response) {
                super.onSimpleError(response);
            }
        });
    }
}
