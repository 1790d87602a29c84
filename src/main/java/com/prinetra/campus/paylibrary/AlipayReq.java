/*
 * A payment request is assembled with Builder. PayAPI then calls the package-private send, which
 * runs the blocking Alipay SDK call on a new thread and posts the resulting map to the main
 * thread. report maps the map's resultStatus onto one of the three listener callbacks.
 */
package com.prinetra.campus.paylibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * One Alipay payment of an order string signed by the server. The Alipay SDK runs off the main
 * thread; its resultStatus is reported on the main thread: "9000" paid (with the SDK's result),
 * "8000" still being confirmed, anything else not paid (with the SDK's memo).
 */
public class AlipayReq {

    public interface OnAliPayListener {
        void onPaySuccess(String result);

        void onPayConfirmimg(String memo);

        void onPayFailure(String memo);
    }

    private static final String STATUS_PAID = "9000";
    private static final String STATUS_CONFIRMING = "8000";

    private Activity activity;
    private String payInfo;
    /**
     * Read only when the result arrives, so it may be set after create, as long as that happens
     * before the payment ends.
     */
    private OnAliPayListener listener;

    private AlipayReq() {
    }

    public AlipayReq setOnAliPayListener(OnAliPayListener listener) {
        this.listener = listener;
        return this;
    }

    void send() {
        // send can be called from any thread, because this Handler is bound to the main looper
        // rather than to the caller's looper.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // activity and payInfo must already be set by then.
                final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(result);
                    }
                });
            }
        }.start();
    }

    private void report(Map<String, String> result) {
        // With no listener, the result is dropped.
        if (listener == null) {
            return;
        }
        String status = result.get("resultStatus");
        // Putting the constant first copes with a missing resultStatus, which then counts as a
        // failure.
        if (STATUS_PAID.equals(status)) {
            listener.onPaySuccess(result.get("result"));
        } else if (STATUS_CONFIRMING.equals(status)) {
            listener.onPayConfirmimg(result.get("memo"));
        } else {
            listener.onPayFailure(result.get("memo"));
        }
    }

    public static class Builder {
        /**
         * The builder owns a single request, so every create call returns the same object.
         */
        private final AlipayReq req = new AlipayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setPayInfo(String payInfo) {
            req.payInfo = payInfo;
            return this;
        }

        public AlipayReq create() {
            return req;
        }
    }
}
