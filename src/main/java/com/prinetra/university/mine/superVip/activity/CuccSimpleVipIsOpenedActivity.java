/*
 * Shows the VIP member screen and handles renewal of the membership. initViews fills the title,
 * avatar, nickname and expiry line from stored user data. onViewClicked either opens another
 * screen or updates the renewal choice held in selectedMonths and payMode. Confirming renewal
 * calls startPay, which hands those two fields to the presenter. The presenter answers through
 * onPaySuccess or onPayError; on success the result screen opens with request code 1008, and a
 * RESULT_OK reply makes onActivityResult redraw the expiry line.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.widget.MyRadioGroup;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.pro.HpVipProActivity;
import com.prinetra.university.mine.superVip.presenter.CuccPayPresenter;
import com.prinetra.university.mine.superVip.view.CuccPayView;
import com.prinetra.university.mine.superVip.view.VipChooseMonthDialog;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.ui.bbs.activity.InteractActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.validator.TempHideValidator;

public class CuccSimpleVipIsOpenedActivity extends MyMvpActivity<CuccPayView,CuccPayPresenter> implements CuccPayView {
    private static final String TAG = "SimpleVipIsOpenedActivity";
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.ll_ncee_grade_up)
    LinearLayout mLlNceeGradeUp;
    @BindView(R.id.ll_enroll_probability)
    LinearLayout mLlEnrollProbability;
    @BindView(R.id.ll_form)
    LinearLayout mLlForm;
    @BindView(R.id.ll_interact)
    LinearLayout mLlInteract;
    @BindView(R.id.rl_service_hint)
    RelativeLayout mRlServiceHint;
    @BindView(R.id.rl_common_question)
    RelativeLayout mRlCommonQuestion;
    @BindView(R.id.rl_custom_center)
    RelativeLayout mRlCustomCenter;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.ll_interact_hint)
    LinearLayout mLlInteractHint;
    @BindView(R.id.rl_vip_exit)
    RelativeLayout mRlVipExit;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rl_12)
    RelativeLayout mRl12;
    @BindView(R.id.tv_price2)
    TextView mTvPrice2;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.rl_6)
    RelativeLayout mRl6;
    @BindView(R.id.tv_price3)
    TextView mTvPrice3;
    @BindView(R.id.rb_3)
    RadioButton mRb3;
    @BindView(R.id.rl_3)
    RelativeLayout mRl3;
    @BindView(R.id.rb_4)
    RadioButton mRb4;
    @BindView(R.id.rl_0)
    RelativeLayout mRl0;
    @BindView(R.id.payGroup)
    MyRadioGroup mPayGroup;
    @BindView(R.id.tv_card_pay_sure)
    TextView mTvCardPaySure;
    @BindView(R.id.tv_price5)
    TextView mTvPrice5;
    /**
     * Months sent to verifyPay. It is changed by the radio buttons or the month dialog, and it
     * starts at 1 to match the rb_1 choice.
     */
    private int selectedMonths = 1; //默认选择一个月
    /**
     * Used only for the label shown after a dialog choice, for example 5 months × 10 gives "¥50".
     */
    private int monthlyPrice = 10;  //默认价格是10元每月
    /**
     * First argument to verifyPay. It is "2" only for the one-month choice and "1" for every other
     * choice, including the dialog. It starts at "2" so it agrees with the default of 1 month.
     */
    private String payMode = "2";

    @Override
    public CuccPayPresenter initPresenter() {
        return new CuccPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cucc_simple_vip_is_opened;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.my_vip);
        String headUrl = Constants.userHead;
        // A stored relative path gets the image prefix, while values beginning with "http" (https
        // too) are kept as they are. A null value skips the prefix and reaches the loader
        // unchanged, with user_default_icon as the fallback image.
        if (headUrl != null && !headUrl.startsWith("http"))
            headUrl = Constants.IMAGE_URL_PREFIX + headUrl;
        ImageLoaderUtil.getInstance().loadImage(headUrl, R.drawable.user_default_icon, mIvHead);
        mTvName.setText(UserUtils.getNickname(this));
        // Called last, once the other header fields are set, so the expiry line is filled on first
        // display.
        updateTime();
    }

    /**
     * Shows the expiry line only when a stored end time exists. The stored string is parsed with
     * Long.valueOf, which throws NumberFormatException if it is not numeric. When the value is
     * empty the text view keeps whatever it already showed, so a refresh never blanks it.
     */
    public void updateTime() {
        if (EmptyUtils.isNotEmpty(UserUtils.getVipEndTime(this))) {
            String vipTimeStr = getString(R.string.simple_vip_effect_time_hint)
                    + CommonUtils.formatDay(Long.valueOf(UserUtils.getVipEndTime(this)));
            mTvVipTime.setText(vipTimeStr);
        }
    }

    /**
     * One handler serves every id listed in the annotation. An id with no matching case does
     * nothing.
     */
    @OnClick({R.id.tvBack, R.id.rl_vip_exit, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.tv_card_pay_sure
            , R.id.ll_ncee_grade_up, R.id.ll_enroll_probability, R.id.ll_form, R.id.ll_interact, R.id.rl_service_hint,
             R.id.rl_common_question, R.id.rl_custom_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack: // 返回
                finishPost();
                break;
            case R.id.ll_ncee_grade_up: // 高考提分
                gotoActivity(ScoreRaiseActivity.class);
                break;
            case R.id.ll_enroll_probability: // 高考录取概率预测
                // The HpVipProActivity screen is opened only from the ValidCallback's onFinish.
                // That callback is registered on the SingleCall chain together with a
                // TempHideValidator, and the chain is started by advance().
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        gotoActivity(HpVipProActivity.class);
                    }
                }).addValidator(new TempHideValidator(activity)).advance();
                break;
            case R.id.ll_form: // 填报表单
                // The CC component call runs asynchronously with its result delivered on the main
                // thread, so showing a toast there is allowed. Only a failed result is reported,
                // as the result's string form; success needs nothing here.
                CC.obtainBuilder("COMPONENT_FORM")
                        .setActionName("COMPONENT_FORM_ACTION_GOTO_EDIT")
                        .build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        if (!result.isSuccess()) {
                            ToastUtils.showShortToast(result.toString());
                        }
                    }
                });
                break;
            case R.id.ll_interact: // 互动
                gotoActivity(InteractActivity.class);
                break;
            case R.id.rl_service_hint: // 服务说明
                gotoActivity(SimpleVipIsOpenServiceHintActivity.class);
                break;
            case R.id.rl_common_question: // 常见问题
                gotoActivity(SimpleVipQuestionActivity.class);
                break;
            case R.id.rl_vip_exit: // 退出vip
                gotoActivity(CuccSimpleVipExitActivity.class);
                break;
            case R.id.rl_custom_center: // 联系客服
                CommonUtils.startQqChat(this, getString(R.string.service_vip_qq));
                break;
            // Each fixed choice clears the dialog's price label, because that label only describes
            // a custom month count. For example, rb_4 stores 12 months with payMode "1".
            case R.id.rb_4:     //选择12个月
                mTvPrice5.setText("");
                selectedMonths = 12;
                payMode = "1";
                break;
            case R.id.rb_3:     //选择6个月
                mTvPrice5.setText("");
                selectedMonths = 6;
                payMode = "1";
                break;
            case R.id.rb_2:     //选择3个月
                mTvPrice5.setText("");
                selectedMonths = 3;
                payMode = "1";
                break;
            // rb_1 is the only choice that sets payMode back to "2", so picking it after another
            // choice restores the initial pair of 1 and "2".
            case R.id.rb_1:     //选择1个月
                mTvPrice5.setText("");
                selectedMonths = 1;
                payMode = "2";
                break;
            //选择月数
            case R.id.rb_5:
                // The label is cleared before the dialog opens. If the dialog closes without a
                // choice, the earlier selectedMonths and payMode stay in effect while the label
                // stays blank.
                mTvPrice5.setText("");
                VipChooseMonthDialog chooseDialog = new VipChooseMonthDialog(this, R.style.my_dialog_anim_appcompat);
                chooseDialog.setOnMonthChosenListener(new VipChooseMonthDialog.OnMonthChosenListener() {
                    @Override
                    public void onMonthChosen(int months) {
                        // For example, choosing 4 sets selectedMonths to 4 and payMode to "1", and
                        // the label shows "¥40".
                        selectedMonths = months;
                        payMode = "1";
                        mTvPrice5.setText("¥" + selectedMonths * monthlyPrice);
                    }
                });
                chooseDialog.show();
                break;
            case R.id.tv_card_pay_sure:     //续费服务
                // Payment starts only inside the first BoolChecker, so nothing is sent until the
                // dialog invokes it. Both checkers return true.
                DialogUtils.showConfirmDialogWithButtons(this, "操作提示", "您确定续费服务吗？", "取消", "确定", new BoolChecker() {
                    @Override
                    public boolean checkValid() {
                        startPay();
                        return true;
                    }
                }, new BoolChecker() {
                    @Override
                    public boolean checkValid() {
                        return true;
                    }
                });
                break;
        }
    }
    private void startPay() {
        // Reads the fields at confirmation time, so the most recent radio or dialog choice is the
        // one that is paid for.
        presenter.verifyPay(this, payMode, selectedMonths);
    }



    @Override
    public void onPaySuccess(CuccGetVerifyBean getVerifyBean) {
        // The verify bean travels under Constants.CUCC_VERIFY_BEAN, and a true flag travels under
        // this class's simple name. The 1008 code must match the check in onActivityResult.
        Bundle bundle=new Bundle();
        bundle.putSerializable(Constants.CUCC_VERIFY_BEAN,getVerifyBean);
        bundle.putSerializable("CuccSimpleVipIsOpenedActivity",true);
        gotoActivityForResult(CuccSimpleVipOpenSuccessActivity.class,1008,bundle);
    }

    @Override
    public void onPayError(BaseException e) {
        // The current selection is kept, so the user can confirm again after the error message.
        toast(e.getErrorMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1008 request with RESULT_OK refreshes the expiry line; a cancelled or other
        // result leaves the screen as it is.
        if(resultCode==RESULT_OK&&requestCode==1008){
            updateTime();
        }
    }
}
