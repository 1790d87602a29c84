/*
 * Shows a VIP detail screen with a struck-through old price, whose service tip text comes from a
 * VipCodePresenter loaded with vipType "1". Two buttons open a chat or the pay flow. The pay flow
 * runs for a result with request code 1008. An OK result with that code leads to onOpenSucceeded,
 * which confirms the VIP state, opens SimpleVipIsOpenedActivity and finishes the host activity.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.superVip.presenter.VipCodePresenter;
import com.prinetra.university.mine.superVip.activity.SimpleVipIsOpenedActivity;
import com.prinetra.university.mine.superVip.view.VipTipView;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.vipnav.VipActivityLauncher;

public class SimpleVipDetailFragment extends LegacyMvpFragment implements
    VipTipView {

    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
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
    @BindView(R.id.tv_service_intro)
    TextView mTvServiceIntro;
    @BindView(R.id.tv_customer_online)
    TextView mTvCustomerOnline;
    @BindView(R.id.tv_open_now)
    TextView mTvOpenNow;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;

    /**
     * Passed unchanged to loadVipCode on each data load.
     */
    private String vipType = "1";
    private static final String TAG = "SimpleVipDetailFragment";

    /**
     * initFragmentData relies on this returning a VipCodePresenter for its cast.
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
        // setFlags replaces the paint's whole flag set with the strike-through flag alone, rather
        // than adding to the flags already set.
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initFragmentData() {
        ((VipCodePresenter) presenter).loadVipCode(mActivity, vipType);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_simple_vip_detail;
    }

    @OnClick({R.id.tv_customer_online, R.id.tv_open_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_online:
                CommonUtils.startQqChat(mActivity, getString(R.string.service_qq));
                break;
            case R.id.tv_open_now:
                // The pay screen is launched only from onFinish of the callback given to
                // SingleCall together with a LoginValidator, not directly from the click.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // This 1008 and the one checked in onActivityResult must stay equal.
                        VipActivityLauncher.startVipPay(mActivity, null, 1008);
                    }
                }).addValidator(new LoginValidator(mActivity)).advance();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK end here, before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1008) {
            onOpenSucceeded();
        }
    }

    private void onOpenSucceeded() {
        // The screen stays open if UserUtils reports the VIP as expired despite the OK result.
        // Otherwise the cast needs a BaseAcitvity host, and the finish afterwards removes this
        // screen from the back stack.
        if (!UserUtils.isVipNotExpired(mActivity)) {
            return;
        }
        ((BaseAcitvity) mActivity).gotoActivity(SimpleVipIsOpenedActivity.class);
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
