/*
 * Fetches a string for the tip view by sending f to postTypeString. The reply's extra data is
 * shown through onTipShown, and any failure calls onTipDismissed instead.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.mine.superVip.view.VipTipView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class VipCodePresenter extends BasePresent<VipTipView> {
    /**
     * f is passed through unchanged. VipExportPresenter.loadExportCode sends the same request with
     * different view hooks.
     */
    public void loadVipCode(Context context, String f) {
        HttpApi.postTypeString(context, f, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onTipShown(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
                // No error detail reaches the view, and with no view attached the callback does
                // nothing after the base handler.
                if (view == null)
                    return;
                view.onTipDismissed();
            }
        });
    }
}
