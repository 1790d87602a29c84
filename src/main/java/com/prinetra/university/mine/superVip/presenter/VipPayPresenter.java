/*
 * Runs the VIP purchase flow for VipPayView. It loads the profile and price info, creates an order
 * whose reply type depends on the payment way, hands that reply to the Alipay or WeChat wrapper,
 * and then asks the server for the order's result. The methods keep no state between calls, so the
 * caller passes the order string or WechatPayBean from one step's view hook into the next method.
 * Each callback checks view for null before use.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.app.Activity;
import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.campus.paylibrary.AlipayReq;
import com.prinetra.campus.paylibrary.WechatPayReq;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.bean.vip.VipPayInfoBean;
import com.prinetra.university.bean.vip.WechatPayBean;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.superVip.view.VipPayView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.lzy.okgo.model.Response;

public class VipPayPresenter extends BasePresent<VipPayView> {

    /**
     * Same profile request as VipCardPresenter.loadUserProfile, reported through onUserSuccess or
     * onUserError.
     */
    public void loadUserProfile(Context context) {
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

    public void loadPayInfo(Context context, String f, String u, String o) {
        // Sends f, u and o unchanged. Only onSuccess is overridden here, so a failed request calls
        // no view hook from this method.
        HttpApi.postVipPayInfo(context, f, u, o, new HttpCallback<BaseBean<VipPayInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<VipPayInfoBean>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onGetPayInfoSuccess(response.body().getExtraData());
            }
        });
    }

    /**
     * way picks the branch. Exactly "1" goes to postVipOrder and yields an Alipay order string;
     * any other value, such as "2", goes to postWechatVipOrder and yields a WechatPayBean. way
     * must not be null, because equals is called on it.
     */
    public void requestPay(Context context,
                           String uid,
                           String way,
                           String sid,
                           String fee,
                           String enterprise,
                           String address) {
        if (way.equals("1")) {
            HttpApi.postVipOrder(context, uid, way, sid, fee, enterprise, address, "", new HttpCallback<BaseBean<String>>(context) {
                // None of the four overrides in requestPay call super, so the default HttpCallback
                // handling does not run for order creation.
                @Override
                public void onSuccess(Response<BaseBean<String>> response) {
                    if (view == null)
                        return;
                    view.onGetAliPayInfoSuccess(response.body().getExtraData());
                }

                @Override
                public void onError(Response<BaseBean<String>> response) {
                    Throwable e = response.getException();
                    // A BaseException shows its error message as a toast before onGetPayInfoFail
                    // runs. Any other throwable gets no toast, and the view receives a new
                    // BaseException with code 100002.
                    if (e instanceof BaseException) {
                        if (view != null) {
                            view.toast(((BaseException) e).getErrorMessage());
                            view.onGetPayInfoFail((BaseException) e);
                        }
                    } else {
                        if (view != null)
                            view.onGetPayInfoFail(new BaseException("100002", "其他错误"));
                    }
                }
            });
        } else {
            HttpApi.postWechatVipOrder(context, uid, way, sid, fee, enterprise, address, "", new HttpCallback<BaseBean<WechatPayBean>>(context) {
                @Override
                public void onSuccess(Response<BaseBean<WechatPayBean>> response) {
                    if (view == null)
                        return;
                    view.onGetWeiChatPayInfoSuccess(response.body().getExtraData());
                }

                @Override
                public void onError(Response<BaseBean<WechatPayBean>> response) {
                    Throwable e = response.getException();
                    // Same error mapping as the Alipay branch, so both ways report failure through
                    // the same onGetPayInfoFail hook.
                    if (e instanceof BaseException) {
                        if (view != null) {
                            view.toast(((BaseException) e).getErrorMessage());
                            view.onGetPayInfoFail((BaseException) e);

                        }
                    } else {
                        if (view != null)
                            view.onGetPayInfoFail(new BaseException("100002", "其他错误"));
                    }
                }
            });
        }
    }

    /**
     * Passes the WechatPayBean from onGetWeiChatPayInfoSuccess to the WeChat wrapper. Only a
     * success code reaches the view, through onWechatPaySuccess.
     */
    public void payWithWechat(Activity context, String pkg_id, WechatPayBean wechatPayBean) {
        HttpApi.payWithWechat(context, wechatPayBean
                , new WechatPayReq.OnWechatPayListener() {
                    @Override
                    public void onPaySuccess(int code) {
                        if (view == null)
                            return;
                        view.onWechatPaySuccess(code);
                    }

                    @Override
                    public void onPayFailure(int code) {
                    }
                });
    }


    /**
     * Passes the order string from onGetAliPayInfoSuccess to the Alipay wrapper. Only the success
     * string reaches the view, through onAliPaySuccess.
     */
    public void payWithAlipay(Activity context, String pkg_id, String order) {
        HttpApi.payWithAlipay(context, order,
                new AlipayReq.OnAliPayListener() {
                    @Override
                    public void onPaySuccess(String string) {
                        if (view == null)
                            return;
                        view.onAliPaySuccess(string);

                    }

                    @Override
                    public void onPayConfirmimg(String string) {

                    }

                    @Override
                    public void onPayFailure(String string) {
                    }
                });
    }

    public void queryPayResult(Activity context, String pkg_id, String orderId) {
        // Looks up the order's result by package id and order id, and hands the NumBean extra data
        // to onQueryPaySuccess.
        HttpApi.getPayResult(context, pkg_id, orderId, new HttpCallback<BaseBean<NumBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<NumBean>> response) {
                if (view == null)
                    return;
                view.onQueryPaySuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<NumBean>> response) {
                super.onError(response);
                Throwable e = response.getException();
                // Only a BaseException gives the user feedback, as a toast of its error message.
                // Other failures run the base handler and nothing else.
                if (e instanceof BaseException) {
                    //弹框提示支付失败
                    if (view != null) {
                        view.toast(((BaseException) e).getErrorMessage());
                    }
                }
            }
        });
    }

}
