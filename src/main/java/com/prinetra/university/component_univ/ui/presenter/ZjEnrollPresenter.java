/*
 * Drives a ZjEnrollView through three independent requests: a user's plan names, the plan types
 * for one batch, and one page of ZjEnrollBean rows filtered by code, year and type. Each success
 * passes the unwrapped extraData to the matching show method. Only the enroll request reports
 * failures to the view. The two list requests leave errors to the HttpCallback base class.
 */
package com.prinetra.university.component_univ.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_univ.api.UnivScoreApi;
import com.prinetra.university.component_univ.bean.ZjEnrollBean;
import com.prinetra.university.component_univ.ui.view.ZjEnrollView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

import java.util.List;

public class ZjEnrollPresenter extends BasePresent<ZjEnrollView> {

    public void loadPlans(Activity activity, String userId) {
        // userId is the only filter, and the result is a plain list of strings.
        HttpApi.getStringList(activity, userId, new HttpCallback<BaseBean<List<String>>>(activity) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<List<String>>> response) {
                super.onSuccess(response);
                view.showPlans(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<List<String>>> response) {
                super.onError(response);
            }
        });
    }
    public void loadPlanTypes(Activity activity, String batch) {
        // The batch value is passed as the key for HttpApi.getListByKey.
        HttpApi.getListByKey(activity, batch, new HttpCallback<BaseBean<List<String>>>(activity) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<List<String>>> response) {
                super.onSuccess(response);
                view.showPlanTypes(response.body().getExtraData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<List<String>>> response) {
                super.onError(response);
            }
        });
    }
    /**
     * page is sent as a string, so the caller does any paging arithmetic before the call.
     */
    public void loadZjEnrolls(Activity activity, String code, String year, String type, String page) {
        UnivScoreApi.getMajorScoreZj(activity, code, year, type, page, new HttpCallback<BaseBean<List<ZjEnrollBean>>>(activity) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<List<ZjEnrollBean>>> response) {
                super.onSuccess(response);
                // As in RecruitPresenter, the response message fills the totlenum argument.
                view.showEnrolls(response.body().getExtraData(), response.body().getMessage());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<List<ZjEnrollBean>>> response) {
                super.onError(response);
                // A failed page asks the view for a refresh option and shows the exception's
                // message.
                view.showError(true, response.getException().getMessage());
            }
        });
    }
}
