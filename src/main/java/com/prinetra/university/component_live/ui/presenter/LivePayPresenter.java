/*
 * Runs a payment in two stages. First pay asks the server to create an order, then it hands the
 * returned payment data to HttpApi's Alipay or WeChat Pay call. payType picks the branch: "1"
 * means an order whose extra data is an order-info string for alipay, and anything else means an
 * order whose extra data is a WechatPayBean for wechatPay. Order errors reach LivePayView through
 * onGetPayInfoFail, while a payment success reports onPaySuccess with the same payType. queryPay
 * is a separate request that fetches a NumBean for an order id.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.campus.paylibrary.AlipayReq;
import com.prinetra.campus.paylibrary.WechatPayReq;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.bean.vip.WechatPayBean;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.ui.view.LivePayView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.lzy.okgo.model.Response;

public class LivePayPresenter extends BasePresent<LivePayView> {
    public LivePayPresenter() {
    }

    /**
     * payType must be non-null, because equals is called on it directly. orderType and orderGuid
     * are passed on unchanged.
     */
    public void pay(final Activity context, final String payType, String orderType, String orderGuid) {
        //获取订单信息
        if (payType.equals("1")) {
            LiveApi.createOrder(context, payType, orderType, orderGuid, new HttpCallback<BaseBean<String>>(context, false, false, false) {

                @Override
                public void onSuccess(Response<BaseBean<String>> response) {
                    // super.onSuccess is not called here. With no view attached the payment step
                    // is skipped entirely, so no payment screen opens for a closed view.
                    if (view == null) {
                        return;
                    }
                    view.getPayInfoSuccess();
                    //请求支付
                    alipay(context, payType, response.body().getExtraData());
                }

                @Override
                public void onError(Response<BaseBean<String>> response) {
                    Throwable throwable = response.getException();
                    // Server failures arrive as BaseException and their message is toasted. Any
                    // other throwable is replaced by a new BaseException with a fixed code and
                    // message, so the view is always given a BaseException.
                    if (throwable instanceof BaseException) {
                        if (view != null) {
                            view.toast(((BaseException) throwable).getErrorMessage());
                            view.onGetPayInfoFail(((BaseException) throwable));
                        }
                    } else {
                        if (view != null) {
                            view.onGetPayInfoFail(new BaseException("100002", "其他错误"));
                        }
                    }
                }
            });
        } else {
            // This follows the same flow as the branch above, except that the order response
            // carries a WechatPayBean for wechatPay.
            LiveApi.createWechatPayOrder(context, payType, orderType, orderGuid, new HttpCallback<BaseBean<WechatPayBean>>(context, false, false, false) {

                @Override
                public void onSuccess(Response<BaseBean<WechatPayBean>> response) {
                    if (view == null) {
                        return;
                    }
                    view.getPayInfoSuccess();
                    //请求支付
                    wechatPay(context, payType, response.body().getExtraData());
                }

                @Override
                public void onError(Response<BaseBean<WechatPayBean>> response) {
                    Throwable throwable = response.getException();
                    if (throwable instanceof BaseException) {
                        if (view != null) {
                            view.toast(((BaseException) throwable).getErrorMessage());
                            view.onGetPayInfoFail(((BaseException) throwable));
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

    /**
     * Only the success callback leads to a view call. payType is echoed back so the view knows
     * which channel finished.
     */
    public void wechatPay(final Activity activity, final String payType, WechatPayBean wechatPayBean) {
        HttpApi.payWithWechat(activity, wechatPayBean, new WechatPayReq.OnWechatPayListener() {
            @Override
            public void onPaySuccess(int code) {
                if (view != null) {
                    view.onPaySuccess(payType);
                }
            }

            @Override
            public void onPayFailure(int code) {
            }
        });
    }

    /**
     * orderInfo is the string returned by the order request for payType "1". Only onPaySuccess
     * reaches the view.
     */
    public void alipay(final Activity activity, final String payType, String orderInfo) {
        HttpApi.payWithAlipay(activity, orderInfo, new AlipayReq.OnAliPayListener() {
            @Override
            public void onPaySuccess(String message) {
                if (view != null) {
                    view.onPaySuccess(payType);
                }
            }

            @Override
            public void onPayConfirmimg(String message) {
            }

            @Override
            public void onPayFailure(String message) {
            }
        });
    }

    /**
     * This fetches a NumBean for orderId and passes it to onQueryPaySuccess when a view is
     * attached.
     */
    public void queryPay(final Activity activity, String orderId) {
        LiveApi.getNum(activity, orderId, new HttpCallback<BaseBean<NumBean>>(activity) {

            @Override
            public void onSuccess(Response<BaseBean<NumBean>> response) {
                if (view == null) {
                    return;
                }
                view.onQueryPaySuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<NumBean>> response) {
                // Unlike the pay callbacks, the base error handler runs here first. A
                // BaseException's message is then also toasted, and other throwables get no extra
                // handling.
                super.onError(response);
                Throwable throwable = response.getException();
                if (throwable instanceof BaseException) {
                    if (view != null) {
                        view.toast(((BaseException) throwable).getErrorMessage());
                    }
                }
            }
        });
    }
}
