/*
 * Drives the VIP purchase flow. The user picks a plan with the radio buttons or a custom month
 * count, requests an SMS code for a phone number through CuccMsgCodePresenter, then submits the
 * code to pay. payType and month hold the plan that gets paid. verifyBean, returned by the code
 * request, supplies the order ids for the pay call, and requestSmsCode must run first so that
 * phoneNumber is set. After a successful payment the success screen opens with request 1008, and
 * when it returns RESULT_OK this activity also returns RESULT_OK and closes.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.MyRadioGroup;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.bean.vip.CuccVipMonthAndTypeBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.superVip.presenter.CuccMsgCodePresenter;
import com.prinetra.university.mine.superVip.view.VipChooseMonthDialog;
import com.prinetra.university.mine.superVip.view.CuccVerifyView;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.VerifyCodeTimer;

public class CuccSimpleVipPayActivity extends MyMvpActivity<CuccVerifyView, CuccMsgCodePresenter> implements CuccVerifyView {
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.payGroup)
    MyRadioGroup mPayGroup;
    @BindView(R.id.tv_pay_sure)
    TextView mTvPaySure;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_price_compare)
    LinearLayout mLayoutPriceCompare;
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.rb_3)
    RadioButton mRb3;
    @BindView(R.id.rb_4)
    RadioButton mRb4;
    @BindView(R.id.rb_5)
    RadioButton mRb5;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_2)
    TextView mTvPrice2;
    @BindView(R.id.tv_price_3)
    TextView mTvPrice3;
    @BindView(R.id.tv_price_5)
    TextView mTvPrice5;
    @BindView(R.id.rl_0)
    RelativeLayout mRl0;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.rl_12)
    RelativeLayout mRl12;
    @BindView(R.id.rl_3)
    RelativeLayout mRl3;
    @BindView(R.id.rl_6)
    RelativeLayout mRl6;

    private static final String TAG = "SimpleVipPayActivity";
    /**
     * Only one countdown exists at a time; it is replaced on each successful code request.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * Set by the code-request callback and replaced by the pay result; payment is refused while it
     * is null.
     */
    private CuccGetVerifyBean verifyBean;
    //支付类型
    private String payType = "2";
    //购买月数
    private int month = 1;
    //包月价格
    private int pricePerMonth = 10;
    /**
     * Month the custom-month dialog opens on; only updatePayOptions changes it, not a choice made
     * in the dialog.
     */
    private int selectedMonth = 1;
    //电话号码
    private String phoneNumber;
    /**
     * Set only in onPaySuccess, so onActivityResult ignores RESULT_OK from any other launch.
     */
    private boolean paySuccess = false;

    @Override
    public CuccMsgCodePresenter initPresenter() {
        return new CuccMsgCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cucc_simple_vip_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.open_vip);
        Bundle bundle = getIntent().getExtras();
        // Without the bean the defaults stay (payType "2", month 1) and updatePayOptions is not
        // called.
        if (bundle != null && bundle.getSerializable("cucc_month_and_type_bean") != null) {
            CuccVipMonthAndTypeBean vipMonthAndTypeBean = (CuccVipMonthAndTypeBean) bundle.getSerializable("cucc_month_and_type_bean");
            if (vipMonthAndTypeBean != null) {
                payType = vipMonthAndTypeBean.getType();
                month = vipMonthAndTypeBean.getMonth();
                updatePayOptions();
            }
        }
    }

    /**
     * Marks the option that matches payType and month. Type "1" maps 3, 6 and 12 to rb_2, rb_3 and
     * rb_4, and any other month to the custom rb_5; any other type marks rb_1.
     */
    private void updatePayOptions() {
        mPayGroup.clearCheck();
        if (payType.equals("1")) {
            switch (month) {
                case 3:
                    mRb2.setSelected(true);
                    break;
                case 12:
                    mRb4.setSelected(true);
                    break;
                case 6:
                    mRb3.setSelected(true);
                    break;
                default:
                    // Example: month 4 with pricePerMonth 10 shows "¥40" and makes 4 the dialog's
                    // starting month.
                    mTvPrice5.setText("¥" + (month * pricePerMonth));
                    selectedMonth = month;
                    mRb5.setSelected(true);
                    break;

            }
        } else {
            mRb1.setSelected(true);
        }

    }

    @Override
    public void initData() {
        String url = Constants.userHead;
        if (url != null && !url.startsWith("http")) {
            url = Constants.IMAGE_URL_PREFIX + url;
        }
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(url, R.drawable.user_default_icon, mIvHead);
        // Nickname comes from Constants here, while the success screen reads it through UserUtils.
        mTvName.setText(Constants.nickname);
    }

    @Override
    public void onGetCuccMsgCodeSuccess(CuccGetVerifyBean verifyBean) {
        // Cancels any running countdown before starting a new one on tv_send with 90000 and 1000,
        // so two timers never drive the same view.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new VerifyCodeTimer(90000, 1000, mTvSend, R.drawable.shape_rectangle_solid_5ba8ff_corner_4dp, R.drawable.shape_rectangle_solid_5ba8ff_corner_4dp);
        countDownTimer.start();
        // Stored only on success; submitVerifyCode needs it for the order ids.
        this.verifyBean = verifyBean;
    }

    @Override
    public void onGetCuccMsgCodeFail(BaseException exception) {
        // Error code "2202" gets a hint dialog with a fixed message; any other error shows the
        // exception's message as a toast.
        if (exception.getCode().equals("2202")) {
            showHint("该号码不属于联通手机号，请重新输入。");
        } else {
            toast(exception.getErrorMessage());
        }


    }

    @Override
    public void onPaySuccess(CuccGetVerifyBean verifyBean) {
        // Set before launching the success screen so that the RESULT_OK it returns is taken as the
        // end of a paid flow.
        paySuccess = true;
        this.verifyBean = verifyBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.CUCC_VERIFY_BEAN, this.verifyBean);
        // onActivityResult checks paySuccess and resultCode, not this request code.
        gotoActivityForResult(CuccSimpleVipOpenSuccessActivity.class, 1008, bundle);
    }

    @Override
    public void onPayError(BaseException exception) {
        toast(exception.getErrorMessage());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack, R.id.tv_send, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.tv_pay_sure})
    public void onViewClicked(View view) {
        // rb_1 sets month 1 with type "2"; rb_2 to rb_4 set 3, 6 or 12 with type "1". Each one
        // clears the custom price text.
        switch (view.getId()) {
            case R.id.tvBack:
                finishPost();
                break;
            case R.id.tv_send:
                requestSmsCode();
                break;
            case R.id.rb_1:
                mTvPrice5.setText("");
                month = 1;
                payType = "2";
                break;
            case R.id.rb_2:
                mTvPrice5.setText("");
                month = 3;
                payType = "1";

                break;
            case R.id.rb_3:
                mTvPrice5.setText("");
                month = 6;
                payType = "1";

                break;
            case R.id.rb_4:
                mTvPrice5.setText("");
                month = 12;
                payType = "1";

                break;
            case R.id.rb_5:
                mTvPrice5.setText("");
                // Tapping rb_5 changes neither month nor payType; they change only when a month is
                // chosen in the dialog.
                VipChooseMonthDialog dialog = new VipChooseMonthDialog(this, R.style.my_dialog_anim_appcompat, pricePerMonth, selectedMonth);
                dialog.setOnMonthChosenListener(new VipChooseMonthDialog.OnMonthChosenListener() {
                    @Override
                    public void onMonthChosen(int month) {
                        // Qualified because the parameter shadows the field. Example: choosing 5
                        // sets month 5 and type "1", and shows "¥50".
                        CuccSimpleVipPayActivity.this.month = month;
                        payType = "1";

                        mTvPrice5.setText("¥" + (CuccSimpleVipPayActivity.this.month * pricePerMonth));
                    }
                });
                // Dismissed without a choice: the marks go back to the plan that month and payType
                // still hold, so the marked option is the one that is paid.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        updatePayOptions();
                    }
                });

                dialog.show();
                break;
            case R.id.tv_pay_sure:
                submitVerifyCode();
                break;
        }
    }


    private void submitVerifyCode() {
        // Both the typed code and verifyBean must be present, so submitting before any code was
        // received shows the same empty-code hint.
        if (EmptyUtils.isEmpty(mEtCode.getText().toString()) || EmptyUtils.isEmpty(verifyBean)) {
            showHint("验证码不能为空");
            return;
        }
        // payType and month are read at submit time, so a plan changed after the code request is
        // the one paid; phoneNumber is the number from the last request, not the field's current
        // text.
        if (verifyBean != null)
            presenter.cuccPay(this, payType, phoneNumber, month, mEtCode.getText().toString(), verifyBean.getOrderId(), verifyBean.getCpOrderId());
    }


    /**
     * 获取短信获取验证码
     */
    private void requestSmsCode() {
        // Emptiness is checked on the raw text and length on the trimmed text, and the digits
        // themselves are not checked. Example: " 1381234567 " trims to 10 characters and is
        // rejected.
        if (EmptyUtils.isEmpty(mEtPhone.getText().toString()) || mEtPhone.getText().toString().trim().length() < 11) {
            showHint("电话号码不能为空或者少于十一位！");
            return;
        }
        phoneNumber = mEtPhone.getText().toString().trim();
        // Stored before the request, so a payment uses this number even if the field is edited
        // later.
        presenter.getCuccMsgCode(this, phoneNumber);


    }

    private void showHint(String message) {
        // A single "确定" button with no callbacks; the dialog only informs.
        DialogUtils.showConfirmDialogWithButtons(this, "操作提示", message, null, "确定", null, null);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The success screen returns RESULT_OK on any exit, so after a payment this activity
        // always passes the result on and closes.
        if (paySuccess && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishPost();
        }
    }

}
