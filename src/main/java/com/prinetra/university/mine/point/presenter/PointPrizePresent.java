/*
 * Fetches the list of point prizes and hands that list to PointPrizeView, or signals a failure
 * with no data. Each branch runs the HttpCallback base handling first and only then reaches the
 * view, so the view must be attached before the response returns.
 */
package com.prinetra.university.mine.point.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointPrizeBean;
import com.prinetra.university.mine.point.view2.PointPrizeView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

import java.util.List;

public class PointPrizePresent extends BasePresent<PointPrizeView> {
    public void loadPrizes(Context context) {
        HttpApi.getPointPrizes(context, new HttpCallback<BaseBean<List<PointPrizeBean>>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<List<PointPrizeBean>>> response) {
                super.onSuccess(response);
                // The list is the extraData of the response's BaseBean, and nothing checks it
                // here, so whatever getExtraData returns, null or empty, reaches the view.
                view.onGetPriceSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<List<PointPrizeBean>>> response) {
                super.onError(response);
                view.onGetPriceError();
            }
        });
    }
}
