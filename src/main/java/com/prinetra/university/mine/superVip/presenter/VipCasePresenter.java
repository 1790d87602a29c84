package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.vip.SimpleVipCaseBean;
import com.prinetra.university.mine.superVip.view.VipCaseListView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class VipCasePresenter extends BasePresent<VipCaseListView> {
    public void loadVipCase(Context context) {
        HttpApi.getSimpleVipCase(context, new HttpCallback<BaseBean<SimpleVipCaseBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<SimpleVipCaseBean>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                // A successful response with null extra data or an empty info list goes to
                // onGetCaseListEmpty. A failed request goes to onGetCaseListError instead.
                if (response.body().getExtraData() != null && EmptyUtils.isNotEmpty(response.body().getExtraData().getInfo())) {
                    view.onGetCaseList(response.body().getExtraData().getInfo());
                } else {
                    view.onGetCaseListEmpty();
                }
            }

            @Override
            public void onError(Response<BaseBean<SimpleVipCaseBean>> response) {
                super.onError(response);
                if (view == null)
                    return;
               // The error hook is used for request failures. Keep the two paths distinct
               // when changing either.
               view.onGetCaseListError();

            }
        });
    }
}
