/*
 * Drives the VIP card screen with four independent requests: redeeming a VIP code, redeeming a
 * trial card code, loading the user profile and loading the trial card's valid time. Each callback
 * runs the base handler first, returns if no view is attached, and then calls one success or error
 * hook on VipCardPayView. Both redemption paths also toast a message: the server's message on
 * success and the exception's message on failure.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.superVip.view.VipCardPayView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class VipCardPresenter extends BasePresent<VipCardPayView> {
    ////vip兑换码  获取提交结果
    public void payVipCard(Context context, String contact) {
        HttpApi.postVcode(context, contact, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.toast(response.body().getMessage());
                view.onGetVipCardPaySuccess();
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
                // The exception is read before the view check. Its message becomes the toast text
                // whatever throwable type it is.
                Throwable e = response.getException();
                if (view == null)
                    return;
                view.toast(e.getMessage());
                view.onGetVipCardPayError();
            }
        });
    }

    // 体验卡兑换码 获取提交结果
    public void payTiyanCard(Context context, String contact) {
        // Same flow as payVipCard, but through postCode and the trial card hooks.
        HttpApi.postCode(context, contact, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.toast(response.body().getMessage());
                view.onGetVipTiyanCardPaySuccess();
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
                Throwable e = response.getException();
                if (view == null)
                    return;
                view.toast(e.getMessage());
                view.onGetVipTiyanCardPayError();
            }
        });
    }

    //加载用户信息
    public void loadUserProfile(Context context) {
        // Hands the Profile extra data to onUserSuccess. A failure only calls onUserError, with no
        // toast from this method.
        HttpApi.fetchProfile(context, new HttpCallback<BaseBean<Profile>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onUserSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                super.onError(response);
                if (view == null)
                    return;
                view.onUserError();
            }
        });
    }

    //获取体验卡有效时间
    public void loadTiyanCardTime(Context context) {
        // The valid time arrives as a String in the extra data and is passed to the view
        // unformatted. A failure toasts the exception message and then calls
        // onGetVipTiyanCardTimeError.
        HttpApi.getPlainData(context, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onGetVipTiyanCardTimeSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
                Throwable e = response.getException();
                if (view == null)
                    return;
                view.toast(e.getMessage());
                view.onGetVipTiyanCardTimeError();
            }
        });
    }
}
