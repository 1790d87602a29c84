/*
 * Offers two requests that report to one view. loadPointWin fetches through getPointWin and
 * reports through onPointWinSuccess. loadPointNew fetches through getPointWinResult and reports
 * through onPointNewSuccess. Both parse a PointWinBean, and both send failures to the same
 * onPointWinError, so the view cannot tell from an error which call failed.
 */
package com.prinetra.university.mine.point.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointWinBean;
import com.prinetra.university.mine.point.view.PointWinView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

public class PointWinPresent extends BasePresent<PointWinView> {
    public void loadPointWin(Context context) {
        HttpApi.getPointWin(context, new HttpCallback<BaseBean<PointWinBean>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.onSuccess(response);
                // The extraData bean is forwarded without a null check.
                view.onPointWinSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.onError(response);
                view.onPointWinError();
            }
        });
    }

    /**
     * This uses the same bean type as loadPointWin but a different endpoint and a different
     * success callback.
     */
    public void loadPointNew(Context context) {
        HttpApi.getPointWinResult(context, new HttpCallback<BaseBean<PointWinBean>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.onSuccess(response);
                view.onPointNewSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.onError(response);
                // This error callback is shared with loadPointWin, so a failure here looks the
                // same to the view.
                view.onPointWinError();
            }
        });
    }
}
