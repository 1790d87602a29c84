/*
 * Submits a points exchange by posting the receiver's details and the chosen ids through HttpApi.
 * It then tells the attached PointExchangeView whether the request worked. Both callback branches
 * call the view, so the view must be set on the presenter before the response arrives.
 */
package com.prinetra.university.mine.point.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.mine.point.view2.PointExchangeView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

public class PointExchangePresent extends BasePresent<PointExchangeView> {
    public void exchangePoints(Context context, String name, String tel, String school, String ids) {
        // HttpApi takes ids first and then name, tel and school, so the order here differs from
        // this method's own parameters.
        HttpApi.postReceiverAddress(context, ids, name, tel, school, new HttpCallback<BaseBean<Void>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<Void>> response) {
                // The HttpCallback base handling runs before the view is told of the result.
                super.onSuccess(response);
                view.onExchangeSuccess();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<Void>> response) {
                super.onError(response);
                view.onExchangeError();
            }
        });
    }
}
