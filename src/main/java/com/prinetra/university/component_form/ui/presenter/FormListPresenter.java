/*
 * Loads one user's reports through FormApi.fetchReports and reports the outcome to a FormListView.
 * On success the list from the response's extra data goes to onFormListSuccess. On a request error
 * onFormListFailure is called with no data. Each override calls super first, so the shared
 * HttpCallback handling still runs before the view is told.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.ui.view.FormListView;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class FormListPresenter extends BasePresent<FormListView> {
    public void loadFormList(Context context, String uid){
        FormApi.fetchReports(context, uid,new HttpCallback<BaseBean<List<ReportBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<ReportBean>>> response) {
                super.onSuccess(response);
                view.onFormListSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<List<ReportBean>>> response) {
                super.onError(response);
                view.onFormListFailure();
            }
        });
    }
}
