package com.prinetra.campus.paylibrary;

import android.app.Activity;

import com.prinetra.university.bean.EventBusEvent.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * One WeChat payment of a prepay order. The request goes to the WeChat app; when it cannot be sent
 * (no WeChat app) the listener hears onPayFailure at once. WeChat answers through the app's
 * WXPayEntryActivity, whose PayEvent of pay type "2" (paid) is passed on as onPaySuccess.
 */
public class WechatPayReq {

    public interface OnWechatPayListener {
        void onPaySuccess(int code);

        void onPayFailure(int code);
    }

    private static final String PAY_TYPE_WECHAT = "2";

    private Activity activity;
    private final PayReq payReq = new PayReq();
    private OnWechatPayListener listener;
    /**
     * The request awaiting WeChat's answer. A cancelled or failed payment brings no PayEvent, so its
     * request is released when the next one is sent, and only the latest hears a paid answer.
     */
    private static WechatPayReq pending;

    private WechatPayReq() {
    }

    public WechatPayReq setOnWechatPayListener(OnWechatPayListener listener) {
        this.listener = listener;
        return this;
    }

    void send() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payReq.appId);
        api.registerApp(payReq.appId);
        if (api.sendReq(payReq)) {
            if (pending != null) {
                EventBus.getDefault().unregister(pending);
            }
            pending = this;
            EventBus.getDefault().register(this);
        } else if (listener != null) {
            listener.onPayFailure(BaseResp.ErrCode.ERR_COMM);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void onPayEvent(PayEvent event) {
        if (PAY_TYPE_WECHAT.equals(event.getPayType())) {
            EventBus.getDefault().unregister(this);
            pending = null;
            if (listener != null) {
                listener.onPaySuccess(BaseResp.ErrCode.ERR_OK);
            }
        }
    }

    public static class Builder {
        private final WechatPayReq req = new WechatPayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.payReq.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.payReq.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.payReq.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.payReq.nonceStr = nonceStr;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.payReq.packageValue = packageValue;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.payReq.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.payReq.sign = sign;
            return this;
        }

        public WechatPayReq create() {
            return req;
        }
    }
}
