/*
 * Fetches the subject list for a category and year through HttpApi and, after the base callback
 * handling, passes the extraData list to the SubjectView. Only success is reported to the view;
 * errors get just the base HttpCallback behaviour.
 */
package com.prinetra.university.ui.choose.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.choose.view.SubjectView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SubjectPresenter extends BasePresent<SubjectView> {
    public void loadSubjects(Context context, String categoryId, String year) {
        HttpApi.getStringListYear(context, categoryId,year
                , new HttpCallback<BaseBean<List<String>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<String>>> response) {
                super.onSuccess(response);
                view.onGetSubjectSuccess(response.body().getExtraData());
            }
        });

    }
}
