/*
 * Loads the details of one VIP case by id and reports one of three outcomes to VipCaseDetailView:
 * details, empty or error.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.vip.SimpleVipCaseDetailBean;
import com.prinetra.university.mine.superVip.view.VipCaseDetailView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class VipCaseDetailPresent extends BasePresent<VipCaseDetailView> {


    public void loadVipCaseDetail(Context context, String id) {
        HttpApi.getVipCaseDetail(context, id, new HttpCallback<BaseBean<SimpleVipCaseDetailBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<SimpleVipCaseDetailBean>> response) {
                super.onSuccess(response);
                // Returns silently once the view has been detached, so a late response does not
                // touch a destroyed screen.
                if (view == null) return;
                // A missing extraData or an empty info are both reported as empty rather than as
                // an error.
                if (response.body().getExtraData() == null || EmptyUtils.isEmpty(response.body().getExtraData().getInfo())) {
                    view.onGetVipCaseDetailEmpty();
                } else {
                    view.onGetVipCaseDetailSuccess(response.body().getExtraData().getInfo());
                }
            }

            @Override
            public void onError(Response<BaseBean<SimpleVipCaseDetailBean>> response) {
                super.onError(response);
                if(view==null)return;
                view.onGetVipCaseDetailError();
            }
        });
    }

}
