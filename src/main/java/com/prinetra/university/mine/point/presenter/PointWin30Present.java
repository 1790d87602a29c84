/*
 * Requests one PointWin30Bean from getPointWin30Record and forwards it to PointWin30View, or
 * reports a failure with no data. It has the same shape as PointWin50Present and differs only in
 * endpoint, bean type and view type.
 */
package com.prinetra.university.mine.point.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointWin30Bean;
import com.prinetra.university.mine.point.view.PointWin30View;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

public class PointWin30Present extends BasePresent<PointWin30View> {
    public void loadPointWin30(Context context) {
        HttpApi.getPointWin30Record(context, new HttpCallback<BaseBean<PointWin30Bean>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<PointWin30Bean>> response) {
                super.onSuccess(response);
                // The bean is the extraData of the response body and is passed on without a null
                // check.
                view.onPointWinSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<PointWin30Bean>> response) {
                super.onError(response);
                // The error callback carries no detail, so the view only learns that the load
                // failed.
                view.onPointWinError();
            }
        });
    }
}
