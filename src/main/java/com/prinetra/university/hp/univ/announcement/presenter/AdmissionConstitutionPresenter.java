/*
 * Fetches the list of year strings for a college through HttpApi.postListData and reports it to
 * the StringListView as data, empty or error. Each callback returns early when no view is set, so
 * a response that arrives after that does nothing.
 */
package com.prinetra.university.hp.univ.announcement.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.hp.univ.announcement.view.StringListView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AdmissionConstitutionPresenter extends BasePresent<StringListView> {

    public void loadList(Context context, String collegeId) {
        HttpApi.postListData(context, collegeId, new HttpCallback<BaseBean<List<String>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<String>>> response) {
                if (view == null) {
                    return;
                }
                // An empty result goes to getListEmpty in place of onGetListSuccess, so the view
                // shows its empty tip and is never handed an empty list.
                if (EmptyUtils.isEmpty(response.body().getExtraData())) {
                    view.getListEmpty();
                } else {
                    view.onGetListSuccess(response.body().getExtraData());
                }
            }

            @Override
            public void onError(Response<BaseBean<List<String>>> response) {
                // super.onError runs before the view check, so the base callback's error handling
                // still happens when no view is set.
                super.onError(response);
                if (view == null) {
                    return;
                }
                view.getListError();
            }

            @Override
            protected boolean showLoading() {
                return true;
            }
        });
    }
}
