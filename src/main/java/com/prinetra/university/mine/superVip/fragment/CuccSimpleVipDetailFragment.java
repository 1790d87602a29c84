/*
 * Shows a VIP detail screen whose service tip text comes from a VipCodePresenter loaded with
 * vipType "3". Its buttons open a chat, a service-hint screen or the pay flow, and all clicks
 * arrive through onViewClicked. The pay flow is launched for a result with request code 1008.
 * onActivityResult passes an OK result with that code to onOpenSucceeded, which checks the VIP
 * state again before opening the next screen and finishing the host activity. The presenter
 * reports back through the VipTipView callbacks.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.mine.superVip.presenter.VipCodePresenter;
import com.prinetra.university.mine.superVip.activity.SimpleVipIsOpenServiceHintActivity;
import com.prinetra.university.mine.superVip.view.VipTipView;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.vipnav.VipActivityLauncher;

public class CuccSimpleVipDetailFragment extends LegacyMvpFragment implements VipTipView {

    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.tv_true_price)
    TextView mTvTruePrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.ll_ncee_grade_up)
    LinearLayout mLlNceeGradeUp;
    @BindView(R.id.ll_enroll_probability)
    LinearLayout mLlEnrollProbability;
    @BindView(R.id.ll_interact)
    LinearLayout mLlInteract;
    @BindView(R.id.ll_form)
    LinearLayout mLlForm;
    @BindView(R.id.rl_service_hint)
    RelativeLayout mRlServiceHint;
    @BindView(R.id.tv_service_intro)
    TextView mTvServiceIntro;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.tv_customer_online)
    TextView mTvCustomerOnline;
    @BindView(R.id.tv_open_now)
    TextView mTvOpenNow;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Sent to the presenter on every load, and nothing in this class changes it.
     */
    private String vipType = "3";
    private static final String TAG = "SimpleVipDetailFragment";

    /**
     * initFragmentData casts presenter to VipCodePresenter, which holds only because the presenter
     * comes from createPresenter, so an override of createPresenter must keep returning that type.
     */
    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public VipCodePresenter createPresenter() {
        return new VipCodePresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // On the channel reported by ChannelFlags.isCucc(), every child of the ll_interact block
        // is removed, and the empty container stays in the layout.
        if (ChannelFlags.isCucc()){
            mLlInteract.removeAllViews();
        }
    }

    @Override
    protected void initFragmentData() {
        ((VipCodePresenter) presenter).loadVipCode(mActivity, vipType);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_cucc_simple_vip_detail;
    }


    @OnClick({R.id.tv_customer_online, R.id.tv_open_now,R.id.rl_service_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_online:
                CommonUtils.startQqChat(mActivity, getString(R.string.service_qq));
                break;
            case R.id.rl_service_hint:
                // The flag travels in the bundle to SimpleVipIsOpenServiceHintActivity. The cast
                // below needs the host activity to be a BaseAcitvity, or it throws
                // ClassCastException.
                Bundle bundle=new Bundle();
                bundle.putBoolean("is_from_cucc_not_open",true);
                ((BaseAcitvity)mActivity).gotoActivity(SimpleVipIsOpenServiceHintActivity.class,false,bundle);
                break;
            case R.id.tv_open_now:
                // The click does not start the pay screen itself: SingleCall is given the callback
                // and a LoginValidator, advance() is called, and the pay screen is launched only
                // from the callback's onFinish.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // 1008 must match the request code checked in onActivityResult, or a
                        // finished payment never reaches onOpenSucceeded.
                        VipActivityLauncher.startVipPay(mActivity, null, 1008);
                    }
                }).addValidator(new LoginValidator(mActivity)).advance();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results stop here, whatever their request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1008) {
            onOpenSucceeded();
        }
    }

    private void onOpenSucceeded() {
        // An OK result alone is not taken as success: if UserUtils still reports the VIP as
        // expired, the screen stays open and nothing is launched. Otherwise the opened screen
        // starts with no extras and request code -1, and the host activity then finishes.
        if (!UserUtils.isVipNotExpired(mActivity)) {
            return;
        }
        VipActivityLauncher.startVipOpened(mActivity, null, -1);
        mActivity.finish();
    }

    @Override
    public void onTipShown(String tip) {
        mTvServiceIntro.setText(tip);
    }

    @Override
    public void onTipDismissed() {

    }
}
