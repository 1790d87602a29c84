/*
 * Collects shipping details for redeeming one prize and submits them through PointExchangePresent.
 * The prize arrives as a serialized "exchange" extra in initData; submit checks three fields, then
 * calls the presenter, which reports back through onExchangeSuccess or onExchangeError. On success
 * a dialog is shown, and its callback subtracts the prize cost from the shared
 * Constants.userPoint, broadcasts DATA_CHANGE so the prize list refreshes its balance, and closes
 * this screen.
 */
package com.prinetra.university.mine.point.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.PointPrizeBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.point.presenter.PointExchangePresent;
import com.prinetra.university.mine.point.view2.PointExchangeView;
import com.prinetra.university.util.DialogUtils;

public class PointExchangeActivity extends MyMvpActivity<PointExchangeView, PointExchangePresent> implements PointExchangeView {
    private static final String TAG = "PointExchangeActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.receiverEt)
    EditText receiverEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.submitTv)
    TextView submitTv;

    /**
     * Set only when the launching intent carries "exchange"; stays null otherwise.
     */
    private PointPrizeBean prize;

    @Override
    public PointExchangePresent initPresenter() {
        return new PointExchangePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_exchange;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.mine_exchange_confirm);
    }

    @Override
    public void initData() {
        // The hasExtra guard leaves prize null when the key is missing instead of casting an
        // absent value.
        if (this.getIntent().hasExtra("exchange")) {
            prize = (PointPrizeBean) this.getIntent().getSerializableExtra("exchange");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack, R.id.submitTv})
    public void onClick(View view) {
        if (view.getId() == R.id.tvBack) {
            finish();
        } else if (view.getId() == R.id.submitTv) {
            // Checks run address, then phone, then receiver, and stop at the first empty one, so
            // with all three blank only the address tip appears; only emptiness is tested, so any
            // non-empty text, including spaces, passes.
            if (addressEt.getText().length() == 0) {
                DialogUtils.showToast(PointExchangeActivity.this, R.string.mine_exchange_confirm_address_tip);
                return;
            }
            if (phoneEt.getText().length() == 0) {
                DialogUtils.showToast(PointExchangeActivity.this, R.string.mine_exchange_confirm_phone_tip);
                return;
            }
            if (receiverEt.getText().length() == 0) {
                DialogUtils.showToast(PointExchangeActivity.this, R.string.mine_exchange_confirm_receiver_tip);
                return;
            }
            // Sends the prize id and the three texts in receiver, phone, address order, which
            // differs from the order in which they were checked.
            presenter.exchangePoints(this, prize.getId(), receiverEt.getText().toString(), phoneEt.getText().toString(), addressEt.getText().toString());
        }
    }

    @Override
    public void onExchangeSuccess() {
        // The dialog message formats the prize's point cost into mine_exchange_success_tip.
        DialogUtils.showAlertDialog(PointExchangeActivity.this, null, getString(R.string.mine_exchange_success_tip, prize.getFen()), new BoolChecker() {
                    @Override
                    public boolean checkValid() {
                        // The balance is stored as a string: for userPoint "500" and fen "120" the
                        // new value becomes "380".
                        Constants.userPoint = (DataUtils.str2Int(Constants.userPoint) - DataUtils.str2Int(prize.getFen())) + "";
                        // PointPrizeActivity listens for this action and redraws its balance from
                        // Constants.userPoint, so the update above has to come first.
                        sendBroadcast(new Intent("com.prinetra.university.DATA_CHANGE"));
                        // Closes the screen from inside the dialog callback rather than right
                        // after showing the dialog.
                        PointExchangeActivity.this.finish();
                        return false;
                    }
                }

        );
    }


    @Override
    public void onExchangeError() {
    }
}
