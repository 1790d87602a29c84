/*
 * Fetches the plan list for one college, year, major code and type through
 * UnivScoreApi.getMajorPlan and gives it to RecruitView. HttpCallback decodes the body into a
 * BaseBean list. On success the list and the server message go to showRecruits; on failure
 * showError is called with an empty message.
 */
package com.prinetra.university.component_univ.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_univ.api.UnivScoreApi;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;
import com.prinetra.university.component_univ.ui.view.RecruitView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class RecruitPresent extends BasePresent<RecruitView> {
    public void loadRecruits(Activity activity, String cid, String year, String major_code,
                             String type) {
        UnivScoreApi.getMajorPlan(activity, cid, year, major_code, type,
                new HttpCallback<BaseBean<List<CommonRecruitBean>>>(activity) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<CommonRecruitBean>>> response) {
                        super.onSuccess(response);

                        // The list is handed over without a null or empty check, so the view
                        // decides how an empty result looks.
                        view.showRecruits(response.body().getExtraData(), response.body().getMessage());
                    }

                    @Override
                    public void onError(Response<BaseBean<List<CommonRecruitBean>>> response) {
                        super.onError(response);

                        view.showError(true,"");
                    }
                });
    }


}
