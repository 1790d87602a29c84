/*
 * Shows the membership purchase screen and drives a paid upgrade through either WeChat Pay or
 * Alipay. initViews binds the views, registers a receiver for WeChat results, loads a discount in
 * the background and then watches the payment radio group, which keeps payType in step with the
 * chosen method. Tapping openTv calls submitOrder, which asks the server for an order and hands it
 * to the matching payment SDK. Alipay's outcome comes back through handler and WeChat's through
 * PayResultReceiver. Both call queryOrder on success, which saves the member flag and closes the
 * screen.
 */
package com.prinetra.university.mine.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.bean.User;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.mine.bean.PayResult;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPayActivity extends MyActivity {

    /**
     * Payment method code sent to the server: "2" for WeChat and "1" for Alipay, as set in
     * bindPayGroup; initPayViews starts it at "2".
     */
    private String payType;

    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    @Bind(R.id.userIconIv)
    ImageView userIconIv;
    @Bind(R.id.userNameTv)
    TextView userNameTv;

    @Bind(R.id.indateTv)
    TextView indateTv;
    @Bind(R.id.amountTv)
    TextView amountTv;
    @Bind(R.id.discountTv)
    TextView discountTv;
    @Bind(R.id.realNumTv)
    TextView realNumTv;

    @Bind(R.id.wechatBtn)
    RadioButton wechatBtn;
    @Bind(R.id.alipayBtn)
    RadioButton alipayBtn;
    @Bind(R.id.payGroup)
    RadioGroup payGroup;


    @Bind(R.id.openTv)
    TextView openTv;
    @Bind(R.id.activeTv)
    TextView activeTv;

    /**
     * Filled by the discount load and sent as yhid in submitOrder; it stays empty before that load
     * finishes or when the response has no id key.
     */
    private String discountId = "";
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    /**
     * Gets the WeChat payment outcome broadcast; registered in initPayViews and unregistered in
     * onDestroy.
     */
    private PayResultReceiver payResultReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.mine_vip_pay;
    }

    @Override
    public void initViews() {
        // Order matters: initPayViews binds the views that loadDiscount's callback and
        // bindPayGroup then use.
        initPayViews();
        loadDiscount();
        bindPayGroup();
    }

    private void initPayViews() {
        ButterKnife.bind(this);
        // The WeChat API object must be created and registered here before submitOrder can send a
        // PayReq through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        payResultReceiver = new PayResultReceiver();

        // WeChat reports its result outside this activity, so the activity listens for this
        // action; the sender must put the code in the error_code extra.
        IntentFilter intentFilter = new IntentFilter("com.prinetra.university.wechat.pay.result");
        registerReceiver(payResultReceiver, intentFilter);

        mTitleTv.setText(R.string.mine_vip_pay);

        if (Constants.headBitmap != null) {
            userIconIv.setImageBitmap(PictureUtils.toCircle(Constants.headBitmap));
        }
        userNameTv.setText(Constants.nickname);

        // The displayed end date is one year from today, the same date onActivityResult stores
        // after activation.
        indateTv.setText(getString(R.string.mine_vip_valid_date, CommonUtils.getDateOneYearLater()));

        // Default used until the radio group reports a change.
        payType = "2";
    }

    private void loadDiscount() {
        final String url = "http://www.exam-portal.example/yd/v3jifen/yhq";

        // doInBackground runs off the main thread, and onSuccess receives the Boolean it returns.
        new BackgroundTask(this) {
            private int discount;

            @Override
            public Object doInBackground() throws Exception {
                DialogUtils.logDebug("VipPayActivity", "yhq url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug("VipPayActivity", "yhq str:" + str);
                JSONObject jSONObject = new JSONObject(str);
                // A code other than "200" shows the server message and leaves the price views as
                // they are; a missing yh or id key leaves discount at 0 or discountId unchanged.
                if ("200".equals(jSONObject.getString("code"))) {
                    JSONObject extra = jSONObject.getJSONObject("extraData");
                    if (extra.has("yh")) {
                        discount = extra.getInt("yh");
                    }
                    if (extra.has("id")) {
                        discountId = extra.getString("id");
                    }
                    return true;
                } else {
                    String message = jSONObject.getString("message");
                    DialogUtils.showToast(getContext(), message);
                    return false;
                }
            }

            @Override
            public void onSuccess(Object result) {
                onDiscountResult((Boolean) result);
            }

            protected void onDiscountResult(Boolean result) {
                if (result) {
                    // A zero discount takes the else branch, which only colors the base price;
                    // discountTv and realNumTv then keep whatever visibility the layout gives
                    // them.
                    if (discount != 0) {
                        SpannableString spannableString = new SpannableString(getString(R.string.mine_vip_amount));
                        // Span offsets are fixed character positions in the formatted resource
                        // strings, so rewording those strings means moving these offsets as well.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_color)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new StrikethroughSpan(), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        amountTv.setText(spannableString);

                        SpannableString spannableString1 = new SpannableString(getString(R.string.mine_vip_dis_amount, discount));
                        spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_color)), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        discountTv.setText(spannableString1);
                        discountTv.setVisibility(View.VISIBLE);

                        // The payable figure is derived locally: a discount of 50 gives 298 - 50 =
                        // 248, formatted into mine_vip_real_amount.
                        SpannableString spannableString2 = new SpannableString(getString(R.string.mine_vip_real_amount, 298 - discount));
                        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_theme_color)), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString2.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(getContext(), 18.0F)), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        realNumTv.setText(spannableString2);
                        realNumTv.setVisibility(View.VISIBLE);
                    } else {
                        SpannableString spannableString = new SpannableString(getString(R.string.mine_vip_amount));
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_theme_color)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        amountTv.setText(spannableString);
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the receiver registered in initPayViews from outliving the
        // activity.
        unregisterReceiver(payResultReceiver);
    }

    private void bindPayGroup() {
        // Any other checked ID leaves payType unchanged.
        payGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.wechatBtn) {
                    payType = "2";
                } else if (checkedId == R.id.alipayBtn) {
                    payType = "1";
                }
            }
        });
    }

    @OnClick({R.id.userInfoLayout, R.id.tvBack, R.id.openTv, R.id.activeTv})
    public void onClick(View v) {
        // The binder routes all four views here, and the view ID picks the action.
        switch (v.getId()) {
            case R.id.userInfoLayout :
                Intent zIntent = new Intent(this, UserHpActivity.class);
                zIntent.putExtra("uid", UserUtils.getUid(this));
                // onActivityResult does not handle request code 1002, so nothing is done when the
                // profile screen returns.
                startActivityForResult(zIntent, 1002);
                break;
            case R.id.openTv:
                // A payment button must be checked even though payType already has a default;
                // otherwise only a hint toast appears and no order is sent.
                if ((wechatBtn.isChecked()) || (alipayBtn.isChecked())) {
                    CommonUtils.disableViewBriefly(openTv);
                    submitOrder();
                } else {
                    DialogUtils.showToast(this, R.string.mine_vip_option_tip);
                }
                break;
            case R.id.activeTv :
                startActivityForResult(new Intent(this, VipActiveActivity.class), 1009);
                break;
            case R.id.tvBack :
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1009, from VipActiveActivity, is acted on.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1009 :
                    setResult(RESULT_OK);
                    // The stored end time is in seconds: the one-year-later date is parsed to
                    // milliseconds and divided by 1000, so 1700000000000 ms becomes "1700000000".
                    Constants.vipEndTime = String.valueOf(CommonUtils.parseDateToMillis(CommonUtils.getDateOneYearLater()) / 1000L);
                    Map<String, Object> map = new HashMap<>();
                    map.put("endtime", Constants.vipEndTime);
                    ConfigPrefs.getInstance(this).putAll(map);
                    finish();
                    break;
            }
        }
    }

    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra yields -1 and counts as failure; only 0 leads on to queryOrder.
            int errCode = intent.getIntExtra("error_code", -1);

            DialogUtils.logDebug("VipPayActivity", "MyBroadcastReceiver, onReceive errCode= " + errCode);

            if (errCode == 0) {
                queryOrder();
            } else {
                DialogUtils.showToast(VipPayActivity.this, R.string.mine_pay_failed);
            }
        }
    }

    /**
     * Called after a success report from either payment SDK; the server's reply code decides
     * whether the member flag is saved.
     */
    public void queryOrder() {
        String hosturl = "http://www.exam-portal.example";
        String url = hosturl;
        if ("1".equals(payType)) {
            url = url + "/yd/v3pay/orderquery";
        } else if ("2".equals(payType)) {
            url = url + "/yd/v3pay/orderquery";
        }

        final String qurl = url;
        new BackgroundTask(this) {
            @Override
            public Object doInBackground() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("type", payType);
                DialogUtils.logDebug("VipPayActivity", "orderquery url:" + qurl + ", params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(qurl, params);
                DialogUtils.logDebug("VipPayActivity", "orderquery str:" + str);
                JSONObject jSONObject = new JSONObject(str);
                if ("200".equals(jSONObject.getString("code"))) {
                    return true;
                } else {
                    String message = jSONObject.getString("message");
                    DialogUtils.showToast(getContext(), message);
                    return false;
                }
            }

            @Override
            public void onSuccess(Object result) {
                onQueryResult((Boolean) result);
            }

            protected void onQueryResult(Boolean result) {
                // On success the isvip flag is saved, RESULT_OK tells the caller the purchase went
                // through, and the screen closes; on failure doInBackground has already shown the
                // server message.
                if (result) {
                    Toast.makeText(getContext(), R.string.mine_pay_succeed, Toast.LENGTH_SHORT).show();
                    Map<String, Object> map = new HashMap<>();
                    map.put("isvip", "1");
                    ConfigPrefs.getInstance(getContext()).putAll(map);

                    setResult(RESULT_OK);

                    finish();
                }
            }

        }.execute();
    }

    /**
     * Brings the Alipay result back to the main thread, because payV2 runs on a worker thread and
     * toasts or queryOrder's task are started from here.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the raw map returned by payV2, and PayResult reads the status and
                    // result from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    DialogUtils.logDebug("VipPayActivity", "payresult:" + payResult.toString());

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        queryOrder();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(VipPayActivity.this, R.string.mine_pay_failed, Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server to create an order from the discount ID, payment type and network address,
     * then launches the matching payment SDK.
     */
    private void submitOrder() {
        String hosturl = "http://www.exam-portal.example";
        String url = hosturl;
        if ("1".equals(payType)) {
            url = url + "/yd/v3pay/setorder";
        } else if ("2".equals(payType)) {
            url = url + "/yd/v3pay/setorder";
        }

        final String purl = url;
        new BackgroundTask(this) {
            // orderInfo is filled only for Alipay and req only for WeChat; onOrderResult checks
            // the one that matches payType.
            private String orderInfo;

            com.tencent.mm.opensdk.modelpay.PayReq req;

            @Override
            public Object doInBackground() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("yhid", discountId);
                params.put("type", payType);
                params.put("addr", CommonUtils.getNetworkAddress(getContext()));
                DialogUtils.logDebug("VipPayActivity", "setorder url:" + purl + ", params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(purl, params);
                DialogUtils.logDebug("VipPayActivity", "setorder str:" + str);
                JSONObject jSONObject = new JSONObject(str);
                if ("200".equals(jSONObject.getString("code"))) {
                    String extra = jSONObject.getString("extraData");
                    // For Alipay, extraData is the ready-made order string. For WeChat, it is a
                    // JSON object whose fields are copied into a PayReq.
                    if("1".equals(payType)){
                        orderInfo = extra;
                    }else {
                        JSONObject jObject = new JSONObject(extra);
                        String appId = jObject.getString("appid");
                        String partnerId = jObject.getString("partnerid");
                        String prepayId = jObject.getString("prepayid");
                        String nonceStr = jObject.getString("noncestr");
                        String timeStamp = jObject.getString("timestamp");
                        String packageValue = jObject.getString("package");
                        String sign = jObject.getString("sign");
                        req = new com.tencent.mm.opensdk.modelpay.PayReq();
                        req.appId = appId;
                        req.partnerId = partnerId;
                        req.prepayId = prepayId;
                        req.nonceStr = nonceStr;
                        req.timeStamp = timeStamp;
                        req.packageValue = packageValue;
                        req.sign = sign;
                    }
                    return true;
                } else {
                    String message = jSONObject.getString("message");
                    DialogUtils.showToast(getContext(), message);
                    return false;
                }
            }

            @Override
            public void onSuccess(Object result) {
                onOrderResult((Boolean) result);
            }

            protected void onOrderResult(Boolean result) {
                if (result) {
                    // An empty order string or a null req after a "200" reply launches nothing and
                    // shows no message.
                    if ("1".equals(payType) && (!TextUtils.isEmpty(orderInfo))) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the user leaves the Alipay flow, which is why
                                // it runs on payThread; its result map goes to handler as message
                                // 1.
                                PayTask alipay = new PayTask(VipPayActivity.this);
                                DialogUtils.logDebug("VipPayActivity", "orInfo:" + orderInfo);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                DialogUtils.logDebug("VipPayActivity", "result:" + result.toString());

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        // 在子线程中发起支付宝支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if ("2".equals(payType) && (req != null)) {
                        DialogUtils.logDebug("VipPayActivity", "req:" + req.toString());
                        // sendReq only starts the WeChat flow; the outcome arrives later through
                        // PayResultReceiver.
                        wxApi.sendReq(req);
                        DialogUtils.logDebug("VipPayActivity", "req id:" + req.appId);
                    }
                }
            }

        }.execute();
    }


}
