/*
 * Requests a verification code for a phone number and places an order, reporting each outcome to
 * CuccVerifyView. Both replies are read as BaseBean<CuccGetVerifyBean>, and only the extra data
 * reaches the view. Failures always reach the view as a BaseException. Each callback checks view
 * for null, since view may be null when the reply arrives.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.mine.superVip.view.CuccVerifyView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.lzy.okgo.model.Response;

public class CuccMsgCodePresenter extends BasePresent<CuccVerifyView> {
    /**
     * The phone is sent unchanged, and the outcome reaches the view only through
     * onGetCuccMsgCodeSuccess or onGetCuccMsgCodeFail.
     */
    public void getCuccMsgCode(Activity activity, String phone) {
        HttpApi.postCuccVerify(activity, phone, new HttpCallback<BaseBean<CuccGetVerifyBean>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<CuccGetVerifyBean>> response) {
                if (view == null)
                    return;
                view.onGetCuccMsgCodeSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<CuccGetVerifyBean>> response) {
                // Only the error path calls the base handler; onSuccess above skips
                // super.onSuccess.
                super.onError(response);
                Throwable e = response.getException();
                // A BaseException is passed through as it is, and any other throwable is wrapped
                // in a new BaseException with code 100002, so the view's fail hook never sees
                // another type.
                if (e instanceof BaseException) {
                    if (view != null) {
                        view.onGetCuccMsgCodeFail((BaseException) e);
                    }
                } else {
                    if (view != null)
                        view.onGetCuccMsgCodeFail(new BaseException("100002", "其他错误"));
                }
            }
        });
    }

    /**
     * Sends the order fields unchanged and reports through onPaySuccess or onPayError, using the
     * same error mapping as getCuccMsgCode.
     */
    public void cuccPay(Activity context, String pkg_id, String type, int inspecType, String banner_id, String username, String mobile) {
        HttpApi.postCuccOrder(context, pkg_id, type, inspecType, banner_id, username, mobile, new HttpCallback<BaseBean<CuccGetVerifyBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<CuccGetVerifyBean>> response) {
                if (view == null)
                    return;
                view.onPaySuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<CuccGetVerifyBean>> response) {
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
