/*
 * Runs a purchase screen. initData asks the presenter for the user's profile, and either outcome
 * then requests price info, using the profile's grade when one is set. The price callback fills in
 * the old price, discount, current price, expiry date and a prefilled phone number. The pay button
 * checks the phone, then asks the presenter for an order with the chosen method. The presenter's
 * Alipay or WeChat callback hands the order data to the matching payment call, and a reported
 * payment success triggers a result query. A confirmed result stores flags in ConfigPrefs and
 * finishes with RESULT_OK.
 */
package com.prinetra.university.mine.superVip.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.superVip.presenter.VipPayPresent;
import com.prinetra.university.mine.superVip.view.VipPaymentView;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class SuperVipPayActivity extends MyMvpActivity<VipPaymentView, VipPayPresent> implements VipPaymentView {

    @BindView(R2.id.tvBack)
    TextView mTvBack;
    @BindView(R2.id.ivClose)
    ImageView mIvClose;
    @BindView(R2.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R2.id.tvMore)
    TextView mTvMore;
    @BindView(R2.id.titleBar)
    AppBarLayout mTitleBar;
    /**
     * Bound as a plain View because it is only shown or hidden, depending on the discount, in
     * onGetPayInfoSuccess.
     */
    @BindView(R2.id.layout_price_compare)
    View layout_price_compare;
    @BindView(R2.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R2.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_effect_time_hint)
    TextView mTvEffectTimeHint;
    @BindView(R2.id.tv_effect_time)
    TextView mTvEffectTime;
    @BindView(R2.id.alipayBtn)
    RadioButton mAlipayBtn;
    @BindView(R2.id.wechatBtn)
    RadioButton mWechatBtn;
    @BindView(R2.id.payGroup)
    RadioGroup mPayGroup;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.tv_pay_sure)
    TextView mTvPaySure;
    @BindView(R2.id.tv_current_price)
    TextView tv_current_price;
    @BindView(R2.id.sv_content)
    NestedScrollView mSvContent;
    /**
     * Default grade sent with price and order requests. onUserSuccess replaces it only with a
     * profile grade that is non-null and not "0".
     */
    private String grade = "3";
    /**
     * Null until onGetPayInfoSuccess stores the returned coupon id; submitPay sends whatever value
     * is held at that moment.
     */
    private String couponId;
    private String goodsId = "";
    //用户id
    private String userId = "";
    private String phone;


    @Override
    public VipPayPresent initPresenter() {
        return new VipPayPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_vip_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.super_vip_one_to_one);
        // Draws the old price with a strike-through line.
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        userId = getIntent().getStringExtra("uid");
    }

    @Override
    public void initData() {
        presenter.loadUserInfo(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R2.id.tvBack, R2.id.alipayBtn, R2.id.wechatBtn, R2.id.tv_pay_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the back arrow and the pay button do anything here. The else-if's first two tests
        // are implied by id == tv_pay_sure, so Alipay and WeChat clicks fall through, and their
        // choice is read from mPayGroup at submit time.
        if (id == R.id.tvBack) {
            finishPost();
        } else if (id != R.id.alipayBtn && id != R.id.wechatBtn && id == R.id.tv_pay_sure) {
            //请求接口获取支付信息
            String phone = mEtPhone.getText().toString();
            // Validation reads the field's current text, so a number the user edits after the
            // server prefill is the one that is checked and sent.
            if (EmptyUtils.isEmpty(phone)) {
                DialogUtils.showAlertDialog(this, "温馨提示", getString(R.string.vip_phone_empty_tip), null);
                return;
            } else if (!phone.matches("^1\\d{10}$")) {
                DialogUtils.showAlertDialog(this, "温馨提示", getString(R.string.vip_phone_error_tip), null);
                return;
            }

            submitPay();
        }

    }

    private void submitPay() {
        // Any checked button other than Alipay, or none at all, maps to "2"; the same mapping is
        // repeated in the two pay callbacks.
        String payType = mPayGroup.getCheckedRadioButtonId() == R.id.alipayBtn ? "1" : "2";
        presenter.createPayOrder(this, couponId, payType, NetworkUtils.getIPAddress(true), "2",
                grade,mEtPhone.getText().toString(), userId);
    }

    @Override
    public void onUserSuccess(Profile profile) {
        String head = profile.getHead();
        // A relative path gets IMAGE_URL_PREFIX prepended, a value already starting with "http" is
        // used as is, and null stays null.
        if (head != null && !head.startsWith("http")) {
            head = Constants.IMAGE_URL_PREFIX + head;
        }
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(head, R.drawable.user_default_icon, mIvHead);
        mTvName.setText(profile.getNickname());
        //如果该用户高考已经成绩录入，grade传录入值
        if (profile.gethGrade() != null && !profile.gethGrade().equals("0")) {
            grade = profile.gethGrade();
        }
        // Price info is requested only after the profile loads, so it uses the profile's grade.
        // onUserError requests it with the default grade.
        loadPayInfo();
    }

    private void loadPayInfo() {
        presenter.loadPayInfo(this, goodsId, "2", grade);
    }

    @Override
    public void onUserError() {
        //设置默认头像，昵称为空
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(null, R.drawable.user_default_icon, mIvHead);
        mTvName.setText("");
        loadPayInfo();
    }

    @Override
    public void onGetPayInfoSuccess(VipPayInfoBean meaage) {
        couponId = meaage.getYhid();
        mTvOldPrice.setText("¥" + meaage.getMoneyO());
        mTvCoupon.setText("¥" + meaage.getYh());
        tv_current_price.setText("¥" + meaage.getMoneyN());
        mTvEffectTime.setText(CommonUtils.formatDay(meaage.getEtime()));
        phone = meaage.getPhone();
        mEtPhone.setText(phone);
        // The price comparison block is hidden when the discount parses to 0: for example, "0"
        // hides it and "20" shows it.
        layout_price_compare.setVisibility(DataUtils.str2Int(meaage.getYh()) == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetPayInfoFail(BaseException e) {

    }

    @Override
    public void onGetAliPayInfoSuccess(String response) {
        // The payment method is read again from the radio group when the order reply arrives, not
        // carried over from submitPay.
        String payType = mPayGroup.getCheckedRadioButtonId() == R.id.alipayBtn ? "1" : "2";
        presenter.payByAlipay(this, payType, response);

    }

    @Override
    public void onGetWeiChatPayInfoSuccess(WechatPayBean wechatPayBean) {
        String payType = mPayGroup.getCheckedRadioButtonId() == R.id.alipayBtn ? "1" : "2";
        presenter.payByWechat(this, payType, wechatPayBean);
    }

    @Override
    public void onQueryPaySuccess(NumBean response) {
        toast(R.string.mine_pay_succeed);
        Map<String, Object> map = new HashMap<>();
        // Both flags are written in a single putAll, each as the string "1".
        map.put("IS_SUPER_VIP", "1");
        map.put("is_new", "1");
        ConfigPrefs.getInstance(this).putAll(map);


        // Within this class, the caller receives RESULT_OK only on this path; leaving with back
        // sets no result here.
        setResult(Activity.RESULT_OK);
        finish();

    }

    @Override
    public void onWechatPaySuccess(int status) {
        // "2" and "1" match the WeChat and Alipay codes used in submitPay.
        queryPayResult("2");
    }

    @Override
    public void onAliPaySuccess(String response) {
        queryPayResult("1");
    }

    private void queryPayResult(String payType) {
        presenter.queryPayResult((Context) this, payType, "2");
    }

}
