/*
 * Confirms a payment for an order id and reports the outcome to CuccPayView, reading the reply as
 * BaseBean<CuccGetVerifyBean>.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.mine.superVip.view.CuccPayView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.lzy.okgo.model.Response;

public class CuccPayPresenter extends BasePresent<CuccPayView> {

    public void verifyPay(Activity activity, String orderId, int todoLogin) {
        HttpApi.postCuccMonth(activity, orderId, todoLogin, new HttpCallback<BaseBean<CuccGetVerifyBean>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<CuccGetVerifyBean>> response) {
                if (view == null)
                    return;
                view.onPaySuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<CuccGetVerifyBean>> response) {
                // Base error handling runs before the view is notified; onSuccess does not call
                // super.
                super.onError(response);
                Throwable e = response.getException();
                if (e instanceof BaseException) {
                    if (view != null) {
                        view.onPayError((BaseException) e);
                    }
                } else {
                    if (view != null)
                        view.onPayError(new BaseException("100002", "其他错误"));
                }
            }
        });
    }
}
