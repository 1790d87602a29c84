/*
 * Shows the confirmation screen after a VIP purchase or renewal. initViews sets the title, a
 * circular avatar and the nickname. initData then reads the intent extras: a renewal flag switches
 * the title and hint text, and a verify bean supplies the order id and a formatted time. It also
 * calls HttpApi.fetchProfile. Every exit goes through onBackPressed, which sets RESULT_OK so the
 * launching screen can close as well.
 */
package com.prinetra.university.mine.superVip.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MySimpleActivity;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.CommonUtils;

public class CuccSimpleVipOpenSuccessActivity extends MySimpleActivity {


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
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_exit_hint)
    TextView mTvExitHint;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_open_time_hint)
    TextView tv_open_time_hint;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cucc_simple_vip_open_success;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("VIP开通成功");
        String url = Constants.userHead;
        // A relative avatar path gets IMAGE_URL_PREFIX in front, a value already starting with
        // "http" is used as is, and null is passed to the loader unchanged.
        if (url != null && !url.startsWith("http")) {
            url = Constants.IMAGE_URL_PREFIX + url;
        }
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(url, R.drawable.user_default_icon, mIvHead);
        mTvName.setText(UserUtils.getNickname(this));
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The flag defaults to false, so only callers that set it get the renewal title and
            // the vip_continue_time hint; otherwise the layout texts stay.
            if(bundle.getBoolean("CuccSimpleVipIsOpenedActivity",false)){
                mTvTitle.setText("VIP续费成功");
                tv_open_time_hint.setText(R.string.vip_continue_time);
            }
            if (bundle.getSerializable(Constants.CUCC_VERIFY_BEAN) != null) {
                CuccGetVerifyBean verifyBean = (CuccGetVerifyBean) bundle.getSerializable(Constants.CUCC_VERIFY_BEAN);
                if (verifyBean != null) {
                    mTvOrderNumber.setText(verifyBean.getCpOrderId());
                    // The time string is parsed with Long.valueOf before formatDate; a null time
                    // leaves tv_time as laid out, and a non-numeric one makes Long.valueOf throw
                    // NumberFormatException.
                    if (verifyBean.getTime() != null)
                        mTvTime.setText(CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss", Long.valueOf(verifyBean.getTime())));
                }
            }

        }
        // Runs on every open, whether or not extras were passed.
        HttpApi.fetchProfile(this, null);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack, R.id.tv_finish})
    public void onViewClicked(View view) {
        // Both views take the same path as the system back key, so the RESULT_OK set there applies
        // to every exit through them.
        switch (view.getId()) {

            case R.id.tvBack:
                onBackPressed();
                break;

            case R.id.tv_finish:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Must come before super.onBackPressed finishes the activity so the result reaches the
        // caller; CuccSimpleVipPayActivity checks for RESULT_OK after a payment and then closes
        // itself.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
