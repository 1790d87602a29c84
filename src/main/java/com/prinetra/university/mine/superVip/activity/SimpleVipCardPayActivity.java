/*
 * Lets a user activate VIP with a card password or a trial-card password. On start it asks the
 * presenter for the trial card's expiry time and uses the answer to show or hide the trial-card
 * input row. When either payment succeeds, it stores isvip = "1" in ConfigPrefs and reloads the
 * user profile. Once that profile arrives, it returns RESULT_OK to the caller and finishes. The
 * error callbacks are empty, so a failed request leaves the screen open.
 */
package com.prinetra.university.mine.superVip.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.superVip.presenter.VipCardPresenter;
import com.prinetra.university.mine.superVip.view.VipCardPayView;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class SimpleVipCardPayActivity extends MyMvpActivity<VipCardPayView, VipCardPresenter> implements VipCardPayView {
    private static final String TAG = "SimpleVipCardPayActivity";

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
    @BindView(R.id.titleBar)
    AppBarLayout mTitleBar;
    @BindView(R.id.et_card_password)
    EditText mEtCardPassword;
    @BindView(R.id.tv_card_pay_sure)
    TextView mTvCardPaySure;
    @BindView(R.id.tv_tiyan_card_pay_tip)
    TextView mTvTiyanCardPayTip;
    @BindView(R.id.et_tiyan_card_password)
    EditText mEtTiyanCardPassword;
    @BindView(R.id.tv_tiyan_card_pay_sure)
    TextView mTvTiyanCardPaySure;
    @BindView(R.id.ll_tiyan_card_pay)
    LinearLayout mLlTiyanCardPay;

    @Override
    public void initData() {
        // The answer comes back asynchronously through onGetVipTiyanCardTimeSuccess.
        presenter.loadTiyanCardTime(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_vip_card_pay;
    }

    @Override
    public VipCardPresenter initPresenter() {
        return new VipCardPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.activate_vip);
    }

    @Override
    protected void initListener() {
    }

    /**
     * One handler covers three ids, so a new clickable view needs both its id added here and a
     * matching case below.
     */
    @OnClick({R.id.tvBack, R.id.tv_card_pay_sure, R.id.tv_tiyan_card_pay_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finishPost();
                break;
            case R.id.tv_card_pay_sure:
                submitCardPassword();
                break;
            case R.id.tv_tiyan_card_pay_sure:
                submitTiyanCardPassword();
                break;
        }
    }

    private void submitCardPassword() {
        // A blank field shows a toast and sends no request. The presenter only receives text that
        // is not empty.
        if (EmptyUtils.isEmpty(mEtCardPassword.getText().toString())) {
            toast("请输入密码!");
        } else {
            presenter.payVipCard(this, mEtCardPassword.getText().toString());
        }
    }

    private void submitTiyanCardPassword() {
        if (EmptyUtils.isEmpty(mEtTiyanCardPassword.getText().toString())) {
            toast("请输入密码!");
        } else {
            presenter.payTiyanCard(this, mEtTiyanCardPassword.getText().toString());
        }
    }

    private void refreshVipStatus() {
        presenter.loadUserProfile(this);
    }

    @Override
    public void onGetVipCardPaySuccess() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("isvip", "1");
        // The VIP flag is saved locally before the profile reload, so it is already set even if
        // onUserError follows.
        ConfigPrefs.getInstance(this).putAll(maps);
        refreshVipStatus();
    }

    @Override
    public void onGetVipCardPayError() {

    }

    @Override
    public void onGetVipTiyanCardPaySuccess() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("isvip", "1");
        ConfigPrefs.getInstance(this).putAll(maps);
        refreshVipStatus();
    }

    @Override
    public void onGetVipTiyanCardPayError() {

    }

    @Override
    public void onUserSuccess(Profile result) {
        // The caller sees RESULT_OK only after the profile reload succeeds, not as soon as the
        // card payment succeeds.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUserError() {

    }

    @Override
    public void onGetVipTiyanCardTimeSuccess(String extraData) {
        DialogUtils.logDebug(TAG, "extraData:" + extraData);
        // An empty extraData means there is no usable trial card, so the invalid message is shown
        // and the trial input row is hidden.
        if (EmptyUtils.isEmpty(extraData)) {
            mTvTiyanCardPayTip.setText(R.string.simple_vip_tiyan_card_pay_invalid);
            mLlTiyanCardPay.setVisibility(View.GONE);
        } else {
            // extraData is treated as seconds: appending "000" turns "12" into 12000 ms before
            // formatting with the yyyy年MM月dd日 HH:mm pattern. Text that is not numeric makes
            // Long.parseLong throw.
            mTvTiyanCardPayTip.setText(getString(R.string.simple_vip_tiyan_card_pay_valid, TimeUtils.millis2String(Long.parseLong(extraData + "000"), new SimpleDateFormat("yyyy年MM月dd日 HH:mm"))));
            mLlTiyanCardPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetVipTiyanCardTimeError() {

    }
}
