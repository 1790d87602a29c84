/*
 * Shows the screen for cancelling a VIP subscription: it loads the current subscription through
 * VipPayCancelPresenter, fills in phone and dates, and sends the cancel request after the user
 * confirms a dialog. The presenter answers through the VipPayCancelView callbacks in this class.
 * The loaded bean is kept in cancelInfo, and the cancel button and the cancel-success callback
 * both read it. Both ways out of this screen (already cancelled, or just cancelled) open
 * CuccSimpleVipExitSuccessActivity and finish this one.
 */
package com.prinetra.university.mine.superVip.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.vip.VipPayCancelBean;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.superVip.presenter.VipPayCancelPresenter;
import com.prinetra.university.mine.superVip.view.VipPayCancelView;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;

public class CuccSimpleVipExitActivity extends MyMvpActivity<VipPayCancelView, VipPayCancelPresenter> implements VipPayCancelView {
    private static final String TAG = "CuccSimpleVipExitActivity";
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
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_when_exit)
    TextView mTvTimeWhenExit;
    @BindView(R.id.tv_vip_exit)
    TextView mTvVipExit;

    /**
     * Holds the bean from onInfoSuccess and stays null until that arrives, so the cancel button
     * does nothing before the info is loaded.
     */
    private VipPayCancelBean cancelInfo;

    @Override
    public VipPayCancelPresenter initPresenter() {
        return new VipPayCancelPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cucc_vip_exit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.vip_exit);
        String picUrl = Constants.userHead;
        // A relative avatar path is prefixed with the image host, a full "http" URL is used as is,
        // and null is passed to the loader unchanged.
        if (picUrl != null && !picUrl.startsWith("http")) {
            picUrl = Constants.IMAGE_URL_PREFIX + picUrl;
        }
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(picUrl, R.drawable.user_default_icon, mIvHead);
        tv_user_name.setText(UserUtils.getNickname(this));

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        // Starts the info request; the result comes back in onInfoSuccess or onInfoFailure.
        presenter.loadCancelInfo(this);
    }


    @OnClick({R.id.tvBack, R.id.tv_vip_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                this.finish();
                break;
            case R.id.tv_vip_exit:
                // Returns early because the request below needs phone, num and wjetime from the
                // loaded bean.
                if (cancelInfo == null) return;
                DialogUtils.showConfirmDialogWithButtons(this, "提示", "确定退订？", "取消", "确定", new BoolChecker() {
                    @Override
                    public boolean checkValid() {
                        // The cancel request is sent only from the BoolChecker handed to the
                        // dialog, not directly by the tap.
                        presenter.cancelVipPay(CuccSimpleVipExitActivity.this, cancelInfo.getPhone(), cancelInfo.getNum(), cancelInfo.getWjetime());
                        return true;
                    }
                }, null);
                break;
        }
    }

    @Override
    public void onInfoSuccess(VipPayCancelBean bean) {
        cancelInfo = bean;
        // The state "1" means the subscription is already cancelled. The server times are in
        // seconds and are multiplied by 1000 for milliseconds, so a value of 60 becomes 60000.
        if (TextUtils.equals(bean.getState(), "1")) {
            //已退订，直接跳到退订成功页面。
            CuccSimpleVipExitSuccessActivity.goHere(this, true, DataUtils.str2Long(bean.getTdtime()) * 1000L, DataUtils.str2Long(bean.getWjetime()) * 1000L);
            this.finish();
        } else {
            mTvPhone.setText(bean.getPhone());
            // Both dates are read as seconds, converted to milliseconds, and formatted with
            // TIME_FORMAT_3.
            mTvTime.setText(TimeUtils.millis2String(DataUtils.str2Long(bean.getTime()) * 1000L, TimeUtils.TIME_FORMAT_3));
            mTvTimeWhenExit.setText(TimeUtils.millis2String(DataUtils.str2Long(bean.getWjetime()) * 1000L, TimeUtils.TIME_FORMAT_3));

        }
    }

    @Override
    public void onInfoFailure() {

    }

    @Override
    public void onCancelSuccess(Long runTime) {
        if (cancelInfo != null) {
            // Passing false makes the success screen show its back button. runTime is treated as
            // seconds like the bean times, and the validity end comes from the bean loaded
            // earlier.
            CuccSimpleVipExitSuccessActivity.goHere(this, false, runTime * 1000L, DataUtils.str2Long(cancelInfo.getWjetime()) * 1000L);
        }
        this.finish();
    }

    @Override
    public void onCancelFailure() {

    }
}
