/*
 * Makes two independent requests for the attached view: the current user's profile and the
 * recommendations for an exam id. Each success hands the response's extra data straight to the
 * view and each error tells the view through its own failure method; the presenter keeps no state,
 * so the two calls may run in any order.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.RaiseRecommendBean;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.RecommendView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamUserRecommendPresenter extends BasePresent<RecommendView> {

    public void loadUserProfile(Context context) {
        HttpApi.fetchProfile(context, new HttpCallback<BaseBean<Profile>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);
                // The view gets the Profile object from the response's extra data as is.
                view.onUserSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                super.onError(response);
                view.onUserError();
            }
        });
    }

    public void loadRecommends(Context context, int exam_id) {
        HttpApi.postRaiseRecommend(context, exam_id, new HttpCallback<BaseBean<List<RaiseRecommendBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<RaiseRecommendBean>>> response) {
                super.onSuccess(response);
                // The recommendation list is passed whole; this request sends no page number.
                view.onRecommendSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<List<RaiseRecommendBean>>> response) {
                super.onError(response);
                view.onRecommendFailure();
            }
        });
    }
}
