/*
 * Fetches the rules text for one college and year through HttpApi.postYear and hands the body's
 * extra data string to the SuccessView's onSuccess. Only success is passed on: a failed request
 * goes no further than HttpCallback's own handling. When no view is set, the result is dropped.
 */
package com.prinetra.university.hp.univ.announcement.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.hp.univ.announcement.view.SuccessView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class AdmissionConstitutionDetailPresenter extends BasePresent<SuccessView> {

    public void loadDetail(Context context, String collegeId, String year) {
        HttpApi.postYear(context, collegeId, year, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                if (view == null) {
                    return;
                }
                view.onSuccess(response.body().getExtraData());
            }

            @Override
            protected boolean showLoading() {
                return true;
            }
        });
    }
}
