/*
 * Requests one PointWin50Bean from getPointWin50Record and forwards it to PointWin50View, or
 * reports a failure with no data. It has the same shape as PointWin30Present and differs only in
 * endpoint, bean type and view type.
 */
package com.prinetra.university.mine.point.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointWin50Bean;
import com.prinetra.university.mine.point.view.PointWin50View;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

public class PointWin50Present extends BasePresent<PointWin50View> {
    public void loadPointWin50(Context context) {
        HttpApi.getPointWin50Record(context, new HttpCallback<BaseBean<PointWin50Bean>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<PointWin50Bean>> response) {
                super.onSuccess(response);
                // The bean is the extraData of the response body and is passed on without a null
                // check.
                view.onPointWinSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<PointWin50Bean>> response) {
                super.onError(response);
                // The error callback carries no detail, so the view only learns that the load
                // failed.
                view.onPointWinError();
            }
        });
    }
}
