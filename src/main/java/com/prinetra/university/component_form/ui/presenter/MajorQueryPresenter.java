/*
 * Searches majors through FormApi.searchTbMajors with the caller's filters plus the saved kq
 * preference, converted with str2Int (default "15"). It passes the MajorListBean on success, or
 * the exception message on failure, to a MajorListView. No state is kept between searches.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.ui.view.MajorListView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

public class MajorQueryPresenter extends BasePresent<MajorListView> {
    public void fetchMajors(Context context, String majorName, String name, String year, String batch, String type, String level) {
        String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        FormApi.searchTbMajors(context, DataUtils.str2Int(kq), majorName, name, year, batch, type, level, new HttpCallback<BaseBean<MajorListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<MajorListBean>> response) {
                super.onSuccess(response);
                // The result goes straight to the view; unlike the other major presenters, no
                // majorList field keeps it.
                view.onGetMajorSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<MajorListBean>> response) {
                super.onError(response);
                view.onGetMajorFail(response.getException().getMessage());
            }
        });
    }
}
