/*
 * Collects payment to open a VIP level. initData shows the avatar and name and requests pay info;
 * onGetPayInfoSuccess fills in the prices, effective time and phone, and stores yhid and the
 * confirmation note. Confirming asks the presenter for a payment order; the Alipay or WeChat order
 * info comes back and is handed to the presenter again to start payment. A successful payment
 * triggers queryPayResult, then a profile reload, and finally onUserSuccess records isvip and
 * finishes with RESULT_OK. Card payment goes through SimpleVipCardPayActivity under request code
 * 1008 and also returns RESULT_OK.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.NetworkUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.bean.vip.VipPayInfoBean;
import com.prinetra.university.bean.vip.WechatPayBean;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.superVip.presenter.VipPayPresenter;
import com.prinetra.university.mine.superVip.view.VipPayView;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class SimpleVipPayActivity extends MyMvpActivity<VipPayView, VipPayPresenter> implements VipPayView {
    private static final String TAG = "SimpleVipPayActivity";
    @BindView(R.id.alipayBtn)
    RadioButton mAlipayBtn;
    @BindView(R.id.wechatBtn)
    RadioButton mWechatBtn;
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.titleBar)
    AppBarLayout mTitleBar;
    @BindView(R.id.svContent)
    NestedScrollView mSvContent;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_price_compare)
    View layout_price_compare;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_curr_price)
    TextView tv_curr_price;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_effect_time_hint)
    TextView mTvEffectTimeHint;
    @BindView(R.id.tv_effect_time)
    TextView mTvEffectTime;
    @BindView(R.id.pay_group)
    RadioGroup mPayGroup;
    @BindView(R.id.rl_pay_with_card)
    RelativeLayout mRlPayWithCard;
    @BindView(R.id.tv_pay_sure)
    TextView mTvPaySure;
    /**
     * Starts at "1", the same code the Alipay button sets; the WeChat button sets "2". Sent as-is
     * with the pay request.
     */
    private String payType = "1";
    /**
     * Starts at "3" and is replaced by the CLASS_LEVEL extra when the intent has extras. Used for
     * both the pay-info load and the pay request.
     */
    private String classLevel = "3";
    /**
     * Unset until onGetPayInfoSuccess stores the server's value; submitPay sends whatever value it
     * holds at that moment.
     */
    private String yhid;
    /**
     * Read from the intent's "yhid" extra, defaulting to an empty string. Used only for the
     * initial pay-info request, while the pay request uses yhid.
     */
    private String extraYhid = "";
    private String phone;
    /**
     * Default text for the confirmation dialog, replaced by the server's note once pay info
     * arrives.
     */
    private String note = "一经出售，不做退款处理，请用户谨慎购买";

    @Override
    public VipPayPresenter initPresenter() {
        return new VipPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_vip_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.open_vip);
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            classLevel=extras.getString("CLASS_LEVEL");
            extraYhid = extras.getString("yhid");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        String photo = Constants.userHead;
        // relative photo paths are resolved against the image host
        if (photo != null && !photo.startsWith("http")) {
            photo = Constants.IMAGE_URL_PREFIX + photo;
        }
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(photo, R.drawable.user_default_icon, mIvHead);
        mTvName.setText(Constants.nickname);
        loadPayInfo();
    }

    @OnClick({R.id.tvBack, R.id.alipayBtn, R.id.wechatBtn, R.id.rl_pay_with_card, R.id.tv_pay_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finishPost();
                break;
            case R.id.alipayBtn:
                // The payment buttons only record the choice; nothing is sent until the confirm
                // button is tapped.
                payType = "1";
                break;
            case R.id.wechatBtn:
                payType = "2";
                break;
            case R.id.rl_pay_with_card:
                // The result comes back to onActivityResult under request code 1008.
                gotoActivityForResult(SimpleVipCardPayActivity.class, 1008);
                break;
            case R.id.tv_pay_sure:
                // Reads the phone as typed, which may differ from the server phone used to prefill
                // the field.
                String phone = mEtPhone.getText().toString();
                if (EmptyUtils.isEmpty(phone)) {
                    DialogUtils.showAlertDialog(this, "温馨提示", getString(R.string.vip_phone_empty_tip), null);
                    return;
                }
                // Requires exactly 11 digits starting with 1. For example, "13800000000" passes,
                // while "1380000000" (10 digits) and "+8613800000000" fail.
                if (!phone.matches("^1\\d{10}$")) {
                    DialogUtils.showAlertDialog(this, "温馨提示", getString(R.string.vip_phone_error_tip), null);
                    return;
                }
                // The pay request is sent only from this checker's checkValid; the other dialog
                // action is given null.
                DialogUtils.showConfirmDialogWithStyle(this, "温馨提示", note, "取消", "确定支付", new BoolChecker() {
                    @Override
                    public boolean checkValid() {
                        submitPay();
                        return true;
                    }
                }, null, true);
                break;
        }
    }

    private void submitPay() {
        // Sends yhid, the chosen payType, the device IP from NetworkUtils.getIPAddress(true), the
        // constant "1", classLevel, and the phone re-read from the field.
        presenter.requestPay(this, yhid, payType, NetworkUtils.getIPAddress(true), "1",
                classLevel, mEtPhone.getText().toString());
    }

    @Override
    public void onUserSuccess(Profile bean) {
        // Stores isvip as "1" in ConfigPrefs before returning RESULT_OK, so later reads of that
        // preference see the new status.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("isvip", "1");
        ConfigPrefs.getInstance(this).putAll(dataMap);
        setResult(RESULT_OK);
        finish();
    }

    private void loadPayInfo() {
        // The constant "1" matches the value passed to requestPay and queryPayResult.
        presenter.loadPayInfo(this, extraYhid, "1", classLevel);
    }

    @Override
    public void onUserError() {
        // If the profile cannot be loaded, the header falls back to the default icon and an empty
        // name.
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(null, R.drawable.user_default_icon, mIvHead);
        mTvName.setText("");
    }

    @Override
    public void onGetPayInfoSuccess(VipPayInfoBean bean) {
        note= bean.getNote();
        yhid=bean.getYhid();
        mTvOldPrice.setText("¥" + bean.getMoneyO());
        mTvCoupon.setText("¥" + bean.getYh());
        tv_curr_price.setText("¥" + bean.getMoneyN());
        mTvEffectTime.setText(CommonUtils.formatDay(bean.getEtime()));
        phone = bean.getPhone();
        mEtPhone.setText(phone);
        // The price comparison is shown only when the discount parses to a non-zero int. For
        // example, a discount of "0" hides it and "20" shows it.
        layout_price_compare.setVisibility(DataUtils.str2Int(bean.getYh()) == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetAliPayInfoSuccess(String payInfo) {
        // Passes the order info back to the presenter to start Alipay; a successful payment
        // returns through onAliPaySuccess.
        presenter.payWithAlipay(this, payType, payInfo);
    }

    @Override
    public void onGetWeiChatPayInfoSuccess(WechatPayBean bean) {
        presenter.payWithWechat(this, payType, bean);
    }

    @Override
    public void onQueryPaySuccess(NumBean bean) {
        // The profile reload ends in onUserSuccess, which closes the screen, or in onUserError.
        toast(R.string.mine_pay_succeed);
        presenter.loadUserProfile(this);
    }

    @Override
    public void onGetPayInfoFail(BaseException e) {
    }

    @Override
    public void onWechatPaySuccess(int errCode) {
        // errCode is not inspected; any call here queries the result with channel "2".
        queryPay("2");
    }

    @Override
    public void onAliPaySuccess(String payInfo) {
        queryPay("1");
    }

    /**
     * The parameter hides the field, so the query uses the channel reported by the callback rather
     * than the current button choice.
     */
    private void queryPay(String payType) {
        presenter.queryPayResult(this, payType, "1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored. Only request 1008 with RESULT_OK passes
        // RESULT_OK on to this screen's caller and closes it.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1008:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

}
