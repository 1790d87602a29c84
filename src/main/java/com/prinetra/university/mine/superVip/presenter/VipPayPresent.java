/*
 * Drives the VIP payment screen through VipPaymentView. It loads the user profile and the pay
 * info, creates an order on the server for the chosen pay way, hands the returned data to the
 * Alipay or WeChat payment request, and queries the server for the payment result. Every callback
 * first checks that the view is still attached and returns without effect once it is gone.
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
import com.prinetra.university.mine.superVip.view.VipPaymentView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.lzy.okgo.model.Response;

public class VipPayPresent extends BasePresent<VipPaymentView> {

    public void loadUserInfo(Context context) {
        HttpApi.fetchProfile(context, new HttpCallback<BaseBean<Profile>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);
                if (view == null) return;
                // Passes extraData straight on, so the view may receive null.
                view.onUserSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                super.onError(response);
                if (view == null) return;
                view.onUserError();
            }
        });
    }

    /**
     * Only success is forwarded to the view; a failure is handled by the HttpCallback base class
     * alone.
     */
    public void loadPayInfo(Context context, String userId, String cuccType, String payType) {
        HttpApi.postVipPayInfo(context, userId, cuccType, payType, new HttpCallback<BaseBean<VipPayInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<VipPayInfoBean>> response) {
                super.onSuccess(response);
                if (view == null) return;
                view.onGetPayInfoSuccess(response.body().getExtraData());
            }
        });
    }

    public void createPayOrder(Context context, String cuccType, String payway, String phone, String mobile, String money, String card, String userId) {

        // payway must not be null because equals is called on it. "1" creates an order whose data
        // is a String and goes to the Alipay path; any other value goes to WeChat with a
        // WechatPayBean.
        if (payway.equals("1")){
            HttpApi.postVipOrder(context, cuccType, payway, phone, mobile, money, card, userId, new HttpCallback<BaseBean<String>>(context) {
                @Override
                public void onSuccess(Response<BaseBean<String>> response) {
                    if (view == null) return;
                    view.onGetAliPayInfoSuccess(response.body().getExtraData());
                }

                @Override
                public void onError(Response<BaseBean<String>> response) {
                    // A BaseException has its message shown as a toast and is passed on. Any other
                    // failure is wrapped in a new BaseException with code "100002" and no toast,
                    // so the view always gets a BaseException.
                    Throwable e = response.getException();
                    if (e instanceof BaseException) {
                        if (view != null) {
                            view.toast(((BaseException) e).getErrorMessage());
                            view.onGetPayInfoFail((BaseException) e);
                        }
                    } else {
                        if (view != null) {
                            view.onGetPayInfoFail(new BaseException("100002", "其他错误"));
                        }
                    }
                }
            });
        }else{
            HttpApi.postWechatVipOrder(context, cuccType, payway, phone, mobile, money, card, userId, new HttpCallback<BaseBean<WechatPayBean>>(context) {
                @Override
                public void onSuccess(Response<BaseBean<WechatPayBean>> response) {
                    if (view == null) return;
                    view.onGetWeiChatPayInfoSuccess(response.body().getExtraData());
                }

                @Override
                public void onError(Response<BaseBean<WechatPayBean>> response) {
                    Throwable e = response.getException();
                    if (e instanceof BaseException) {
                        if (view != null) {
                            view.toast(((BaseException) e).getErrorMessage());
                            view.onGetPayInfoFail((BaseException) e);
                        }
                    } else {
                        if (view != null) {
                            view.onGetPayInfoFail(new BaseException("100002", "其他错误"));
                        }
                    }
                }
            });
        }

    }

    public void payByWechat(Activity activity, String orderNo, WechatPayBean data) {
        // The payment SDK result arrives through the listener; only success reaches the view, with
        // the SDK error code.
        HttpApi.payWithWechat(activity, data, new WechatPayReq.OnWechatPayListener() {
            @Override
            public void onPaySuccess(int errCode) {
                if (view == null) return;
                view.onWechatPaySuccess(errCode);
            }

            @Override
            public void onPayFailure(int errCode) {
            }
        });
    }

    public void payByAlipay(Activity activity, String orderNo, String data) {
        // Only onPaySuccess forwards to the view, with the order number from the Alipay callback;
        // the confirming and failure callbacks do nothing.
        HttpApi.payWithAlipay(activity, data, new AlipayReq.OnAliPayListener() {

            @Override
            public void onPaySuccess(String orderNo) {
                if (view == null) return;
                view.onAliPaySuccess(orderNo);
            }

            @Override
            public void onPayConfirmimg(String cause) {
            }

            @Override
            public void onPayFailure(String cause) {
            }
        });
    }

    public void queryPayResult(Context context, String orderNo, String transId) {
        // Asks the server for the outcome of the order, using the order number and the transaction
        // id.
        HttpApi.getPayResult(context, orderNo, transId, new HttpCallback<BaseBean<NumBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<NumBean>> response) {
                if (view == null) return;
                view.onQueryPaySuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<NumBean>> response) {
                super.onError(response);
                Throwable e = response.getException();
                // Only a BaseException is shown as a toast; other errors reach the view in no way.
                if (e instanceof BaseException) {
                    if (view != null) {
                        view.toast(((BaseException) e).getErrorMessage());
                    }
                }
            }
        });
    }

}
