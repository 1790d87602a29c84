/*
 * Fetches the recruit plan list for a university code, sign and year through
 * UnivScoreApi.getMajorPlanZj, and forwards the rows or the failure to a RecruitListView.
 */
package com.prinetra.university.component_univ.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_univ.api.UnivScoreApi;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;
import com.prinetra.university.component_univ.ui.view.RecruitListView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

import java.util.List;

public class RecruitPresenter extends BasePresent<RecruitListView> {
    public void loadRecruits(Activity activity, String code, String sign, String year) {
        UnivScoreApi.getMajorPlanZj(activity, code, sign, year, new HttpCallback<BaseBean<List<CommonRecruitBean>>>(activity) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<List<CommonRecruitBean>>> response) {
                // Calling super first runs the base callback's own handling before the view is
                // updated.
                super.onSuccess(response);
                // The response message is what the view receives as its totlenum argument.
                view.showRecruits(response.body().getExtraData(), response.body().getMessage());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<List<CommonRecruitBean>>> response) {
                super.onError(response);
                // Errors always ask the view to offer a refresh, and use the failed request's
                // exception message as the text.
                view.showError(true, response.getException().getMessage());
            }
        });
    }
}
