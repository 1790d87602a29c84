/*
 * Payment screen for a live classroom. initViews reads the caller id, classroom id and amount from
 * the intent and shows the price. Confirming picks the pay type from the radio group, shows a
 * loading dialog and asks LivePayPresenter to pay. onPaySuccess then starts a query with the
 * returned trade id. Only onQueryPaySuccess sends a CC success result to the callId and closes the
 * screen.
 */
package com.prinetra.university.component_live.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.databinding.LiveActivityLivePayBinding;
import com.prinetra.university.component_live.ui.presenter.LivePayPresenter;
import com.prinetra.university.component_live.ui.view.LivePayView;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.DialogUtils.LoadingDialog;

public class LivePayActivity extends BaseMvpActivity<LivePayView, LivePayPresenter> implements LivePayView {

    private static final String TAG = "LivePayActivity";
    private LoadingDialog progressDialog;

    /**
     * All three come from intent extras in initViews. callId identifies the CC call answered in
     * onQueryPaySuccess.
     */
    private String classroomId, money, callId;

    private LiveActivityLivePayBinding binding;

    @Override
    public LivePayPresenter initPresenter() {
        return new LivePayPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_activity_live_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Stretches the window to the full screen width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        callId = getIntent().getStringExtra("callId");
        classroomId = getIntent().getStringExtra("KEY_LIVE_CLASSROOM_ID");
        money = getIntent().getStringExtra("KEY_LIVE_MONEY");
        // The amount is shown as received, prefixed with "¥".
        binding.setPriceShow("¥" + money);
    }

    @Override
    protected void initListener() {
        binding.setClickListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.tvBack) {
                    finishPost();
                } else if (id == R.id.alipayBtn) {
                } else if (id == R.id.wechatBtn) {
                } else if (id == R.id.btn_sure) {
                    pay();
                }
            }
        });
    }

    @Override
    public void initData(){

    }

    /**
     * Creates the dialog on first use. It shows the dialog only when the activity is not finishing
     * and the dialog is not already open, so repeated calls do not stack dialogs.
     */
    public void showProgress(String txt) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses only when the activity is not finishing and the dialog is showing.
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private void pay() {
        String payType;
        // Any checked id other than alipayBtn, including no selection (-1), results in payType
        // "2".
        if (binding.payRadioGroup.getCheckedRadioButtonId() == R.id.alipayBtn) {
            payType = "1";
        } else {
            payType = "2";
        }
        showProgress(payType.equals("1") ? "去支付宝付款" : "去微信付款");
        // The result arrives in getPayInfoSuccess or onGetPayInfoFail, and then in onPaySuccess
        // with a trade id.
        presenter.pay(this, payType, classroomId, money);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetPayInfoFail(BaseException error) {
        hideProgress();
    }


    @Override
    public void onPaySuccess(String tradeId) {
        // A successful pay call does not complete the flow. The trade is queried, and only
        // onQueryPaySuccess reports back.
        queryPay(tradeId);
    }

    @Override
    public void onQueryPaySuccess(NumBean data) {
        // Reports success to the CC caller waiting on callId, then closes the screen.
        CC.sendCCResult(callId, CCResult.success());
        finishPost();
    }


    @Override
    public void getPayInfoSuccess() {
        // Closes the loading dialog once the pay info has arrived.
        hideProgress();
    }

    private void queryPay(String tradeId) {
        presenter.queryPay(this, tradeId);
    }

}
