/*
 * Collects delivery details for a points exchange and submits them. initViews binds the views,
 * then reads the intent extras and parses the cached total in Constants.userPoint against the
 * item's fen. The submit click checks that all three text fields are filled before submitExchange
 * posts them in a BackgroundTask. On a successful response the cached total is lowered by the
 * cost, a points-changed broadcast goes out, and the screen closes.
 */
package com.prinetra.university.mine.point;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.point.bean.Integral;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class MinePointExchangeConfirmActivity extends MyActivity {


    @Bind(R.id.receiverEt)
    EditText receiverEt;
    @Bind(R.id.phoneEt)
    EditText phoneEt;
    @Bind(R.id.addressEt)
    EditText addressEt;
    @Bind(R.id.submitTv)
    TextView submitTv;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    private String score;
    private Integral.ExtraDataBean.InfoBean._1Bean exchangeBean;
    /**
     * Sent as the type parameter; it stays empty when the intent carries no type extra.
     */
    private String exchangeType = "";
    /**
     * Both counts start at 0 and keep that value when parsing fails; they are used only to compute
     * the new total after a successful exchange.
     */
    int userPoints = 0;
    int exchangePoints = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_point_exchange_confirm;
    }

    @Override
    public void initViews() {
        bindViews();
        loadExtras();
    }

    private void loadExtras() {
        score = getIntent().getStringExtra("score");
        if (getIntent().hasExtra("exchange")) {
            exchangeBean = (Integral.ExtraDataBean.InfoBean._1Bean) getIntent().getSerializableExtra("exchange");
        }
        if (getIntent().hasExtra("type")) {
            exchangeType = getIntent().getStringExtra("type");
        }
        // If Constants.userPoint does not parse, the exception also skips the second parse and
        // both counts stay 0; if only fen fails, userPoints keeps its parsed value. For example, a
        // userPoint of "120" and a fen of "30" give 120 and 30.
        try {
            userPoints = Integer.parseInt(Constants.userPoint);
            exchangePoints = Integer.parseInt(exchangeBean.getFen());
        } catch (NumberFormatException exception) {

        }

    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.mine_exchange_confirm);
    }

    @OnClick({R.id.submitTv, R.id.tvBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.submitTv:
                // Fields are checked in the order address, phone, receiver, and only the first
                // empty one produces a toast before returning.
                if (addressEt.getText().length() == 0) {
                    DialogUtils.showToast(this, R.string.mine_exchange_confirm_address_tip);
                    return;
                }
                if (phoneEt.getText().length() == 0) {
                    DialogUtils.showToast(this, R.string.mine_exchange_confirm_phone_tip);
                    return;
                }
                if (receiverEt.getText().length() == 0) {
                    DialogUtils.showToast(this, R.string.mine_exchange_confirm_receiver_tip);
                    return;
                }
                submitExchange(exchangeBean, view);
                break;
        }
    }

    String url = "https://www.points-shop.example/yd/v3jifen/huan";

    /**
     * Builds the request from the item's id and fen, the type extra, and the three text fields as
     * they stand at the moment of the click.
     */
    private void submitExchange(final Integral.ExtraDataBean.InfoBean._1Bean bean, View view) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("fen", bean.getFen());
        params.put("type", exchangeType);
        params.put("sjren", receiverEt.getText().toString());
        params.put("phone", phoneEt.getText().toString());
        params.put("addr", addressEt.getText().toString());

        new BackgroundTask<ExeResult>(this) {

            @Override
            public ExeResult doInBackground() throws Exception {
                DialogUtils.logDebug("MinePointExchangeDetailActivity",
                        "action url:" + url + ", params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug("MinePointExchangeDetailActivity", "action str:" + str);
                Gson gson = new Gson();
                ExeResult result = gson.fromJson(str, ExeResult.class);
                return result;
            }

            @Override
            public void onSuccess(ExeResult result) {
                // A null parse result ends silently; a failure shows the server's message and
                // leaves the screen open for another try.
                if (result != null) {
                    if (result.isSuccess()) {
                        DialogUtils.showMessagePopup(MinePointExchangeConfirmActivity.this, getString(R.string.mine_exchange_success_tip, exchangeBean.getFen()), submitTv, 3);
                        // Stores the new total as a string, computed from the values parsed in
                        // loadExtras rather than from the server's reply; for example, 120 - 30
                        // gives "90".
                        Constants.userPoint = "" + (userPoints - exchangePoints);
                        // Sent before finish so that receivers registered for
                        // ACTION_POINTS_CHANGED learn of the new value in Constants.userPoint.
                        sendBroadcast(new Intent(Constants.ACTION_POINTS_CHANGED));
                        finish();
                    } else {
                        DialogUtils.showToast(getContext(), result.getMessage());
                    }
                }

            }
        }.execute();
    }


}
