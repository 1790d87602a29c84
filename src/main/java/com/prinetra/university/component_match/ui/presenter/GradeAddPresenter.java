/*
 * Sends a grade submission for the attached GradeAddView and reports the outcome back to it.
 * addGrade posts a new score with its class type through MatchRequests.postGrade. updateGrade
 * posts changes to an existing entry by id through postRanking. Both pass the per-subject scores
 * list. On success the server's message goes to onAddSucceed, and on failure the exception message
 * goes to onAddFailed, each after the base HttpCallback handling runs.
 */
package com.prinetra.university.component_match.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.component_match.api.MatchRequests;
import com.prinetra.university.component_match.ui.gradeadd.GradeAddView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class GradeAddPresenter extends BasePresent<GradeAddView> {

    public void addGrade(Activity context, String score, String classType, List<IdAndName> scores) {
        MatchRequests.postGrade(context, "", score, classType, scores, new HttpCallback<BaseBean<Void>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                // The view field is inherited from BasePresent and is dereferenced here, so a view
                // must be attached when the reply arrives.
                view.onAddSucceed(response.body().getMessage());
            }

            @Override
            public void onError(Response<BaseBean<Void>> response) {
                super.onError(response);
                view.onAddFailed(response.getException().getMessage());
            }
        });
    }

    public void updateGrade(Activity context, String id, String score, List<IdAndName> scores) {
        MatchRequests.postRanking(context, "1", id, score, scores, new HttpCallback<BaseBean<Void>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                view.onAddSucceed(response.body().getMessage());
            }

            @Override
            public void onError(Response<BaseBean<Void>> response) {
                super.onError(response);
                view.onAddFailed(response.getException().getMessage());
            }
        });
    }

}
