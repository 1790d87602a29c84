/*
 * Loads point records filtered by a type string and forwards the resulting list to
 * PointRecordView. A failure calls onGetRecordError with no data. The base callback handling runs
 * before each view call.
 */
package com.prinetra.university.mine.point.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointRecordBean;
import com.prinetra.university.mine.point.view2.PointRecordView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

import java.util.List;

public class PointRecordPresent extends BasePresent<PointRecordView> {
    /**
     * The type is handed straight to HttpApi.getPointRecords without checks, so its allowed values
     * are set by that API.
     */
    public void loadRecords(Context context, String type) {
        HttpApi.getPointRecords(context, type, new HttpCallback<BaseBean<List<PointRecordBean>>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<List<PointRecordBean>>> response) {
                super.onSuccess(response);
                // The extraData list is forwarded unchecked, so the view must cope with a null or
                // empty list.
                view.onGetRecordSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<List<PointRecordBean>>> response) {
                super.onError(response);
                view.onGetRecordError();
            }
        });
    }
}
