/*
 * Loads the VIP question list for a user id and gives it to VipQuestionStatusView. The reply is
 * read as a List<VipQuestionBean> and passed on whole, with no check for an empty list. Failures
 * call onGetVipQuestionError with no detail.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.vip.VipQuestionBean;
import com.prinetra.university.mine.superVip.view.VipQuestionStatusView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class VipQuestionPresenter extends BasePresent<VipQuestionStatusView> {
    public void loadVipQuestions(Context context, String uid) {
        HttpApi.postVipQuestions(context, uid, new HttpCallback<BaseBean<List<VipQuestionBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<VipQuestionBean>>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onGetVipQuestionSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<List<VipQuestionBean>>> response) {
                // The base handler runs before the null check, so it runs even when no view is
                // attached.
                super.onError(response);
                if (view == null)
                    return;
                view.onGetVipQuestionError();
            }

        });
    }
}
