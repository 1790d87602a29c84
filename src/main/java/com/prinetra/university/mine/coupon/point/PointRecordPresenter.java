/*
 * Fetches the full point record list over HTTP and hands the outcome to the attached CouponView:
 * the records on success, an error signal on failure.
 */
package com.prinetra.university.mine.coupon.point;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointRecordBean;
import com.prinetra.university.mine.coupon.view.CouponView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 功能：积分记录presenter
 *
 */
public class PointRecordPresenter extends BasePresent<CouponView> {

    public void loadPointRecords(Context context) {
        // The callback runs later, so the view field inherited from BasePresent must still be
        // non-null then, or the forwarding calls throw.
        HttpApi.getAllPointRecords(context, new HttpCallback<BaseBean<List<PointRecordBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<PointRecordBean>>> response) {
                super.onSuccess(response);
                // Only the extraData payload of the BaseBean reaches the view, after the base
                // callback's own handling.
                view.onGetCouponSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<List<PointRecordBean>>> response) {
                super.onError(response);
                view.onGetCouponError();
            }
        });
    }
}
