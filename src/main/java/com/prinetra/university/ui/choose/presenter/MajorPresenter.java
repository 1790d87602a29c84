/*
 * Fetches major details for a category, year and subject through HttpApi and reports back to the
 * MajorView. On success the extraData list goes to onGetMajorSuccess, and on error the exception
 * message goes to onGetMajorFail. Both callbacks first run the base HttpCallback handling.
 */
package com.prinetra.university.ui.choose.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.MajorDetailBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.choose.view.MajorView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MajorPresenter extends BasePresent<MajorView> {
    public void loadMajors(Context context, String categoryId, String year, String subject) {
        HttpApi.getMajorDetails(context, categoryId, year, subject, new HttpCallback<BaseBean<List<MajorDetailBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<MajorDetailBean>>> response) {
                super.onSuccess(response);
                view.onGetMajorSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<List<MajorDetailBean>>> response) {
                super.onError(response);
                // The failure text is whatever message the response's exception carries.
                view.onGetMajorFail(response.getException().getMessage());
            }
        });

    }
}
