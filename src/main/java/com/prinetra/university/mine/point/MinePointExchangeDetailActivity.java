/*
 * Shows one exchangeable item and lets the user exchange it. initViews binds the views first
 * because loadExtras writes into them: it shows the item's fen, title and image, compares the
 * parsed cached total with the cost, and disables the exchange button when the total is too low. A
 * tap on the button either posts the exchange directly with empty delivery fields or hands the
 * item to MinePointExchangeConfirmActivity, depending on the is_dis extra. After a direct exchange
 * the local and cached totals drop by the cost, and the button is disabled if what is left no
 * longer covers it.
 */
package com.prinetra.university.mine.point;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MinePointExchangeDetailActivity extends MyActivity {


    @Bind(R.id.tvTitle)
    TextView mTitleTv;
    @Bind(R.id.detailIv)
    ImageView detailIv;
    @Bind(R.id.detailPointTv)
    TextView detailPointTv;
    @Bind(R.id.detailInfoTv)
    TextView detailInfoTv;
    @Bind(R.id.exchangeTv)
    TextView exchangeTv;

    private Integral.ExtraDataBean.InfoBean._1Bean exchangeBean;
    /**
     * Read from the is_dis extra and false when that extra is absent; when true, the button
     * exchanges here instead of opening the confirm screen.
     */
    private boolean isDisplayOnly;
    /**
     * userPoints drops after each successful direct exchange. Both counts stay 0 when the item or
     * its fen is missing, or when Constants.userPoint fails to parse.
     */
    int userPoints = 0;
    int exchangePoints = 0;
    private String exchangeType = "";


    @Override
    public int getLayoutId() {
        return R.layout.mine_point_exchange_detail;
    }

    @Override
    public void initViews() {
        bindViews();
        loadExtras();
    }

    private void loadExtras() {
        if (getIntent().hasExtra("exchange")) {
            exchangeBean = (Integral.ExtraDataBean.InfoBean._1Bean) getIntent().getSerializableExtra("exchange");
        }

        isDisplayOnly = getIntent().getBooleanExtra("is_dis", false);

        if (getIntent().hasExtra("type")) {
            exchangeType = getIntent().getStringExtra("type");
        }

        // When there is no item or no fen, the label shows "0" and the counts are not parsed.
        if (exchangeBean != null && exchangeBean.getFen() != null) {
            detailPointTv.setText(exchangeBean.getFen());
            // A failed parse of Constants.userPoint skips parsing fen, leaving both counts at 0,
            // so the button below stays enabled.
            try {
                userPoints = Integer.parseInt(Constants.userPoint);
                exchangePoints = Integer.parseInt(exchangeBean.getFen());
            } catch (NumberFormatException exception) {

            }

        } else {
            detailPointTv.setText("0");
        }

        // The check uses the parsed numbers: a total of 20 against a fen of 50 disables and greys
        // the button, while 50 against 50 keeps it enabled. A disabled view does not deliver
        // clicks, so onClick is not reached through it.
        if (userPoints < exchangePoints) {
            exchangeTv.setText(getString(R.string.mine_exchange_btn_not));
            exchangeTv.setEnabled(false);
            exchangeTv.setBackgroundColor(getResources().getColor(R.color.border));
        }

        if (exchangeBean != null && exchangeBean.getTitle() != null) {
            // The title is rendered as HTML rather than as plain text.
            detailInfoTv.setText(Html.fromHtml(exchangeBean.getTitle()));
        } else {
            detailInfoTv.setText("");
        }

        if (exchangeBean != null && exchangeBean.getImg_detail() != null) {
            // The detail image path is appended to the shared prefix; with no path, the image view
            // keeps whatever the layout set.
            ImageLoader.getInstance().displayImage(Constants.IMAGE_URL_PREFIX + exchangeBean.getImg_detail(), detailIv, Constants.IMAGE_DISPLAY_OPTIONS);
        }

    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.mine_exchange_detail_title);
    }

    @OnClick({R.id.exchangeTv, R.id.tvBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.exchangeTv:
                // The direct path also needs a non-null id because the id is sent as a request
                // parameter; the confirm path needs only fen and passes the type extra on.
                if (isDisplayOnly) {
                    if (exchangeBean != null && exchangeBean.getFen() != null && exchangeBean.getId() != null) {
                        exchange(exchangeBean);
                    }
                } else {
                    if (exchangeBean != null && exchangeBean.getFen() != null) {
                        Intent intent = new Intent(this, MinePointExchangeConfirmActivity.class);
                        intent.putExtra("score", exchangeBean.getFen());
                        intent.putExtra("exchange", exchangeBean);
                        intent.putExtra("type", exchangeType);
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    String url = "https://www.points-shop.example/yd/v3jifen/huan";


    private void exchange(final Integral.ExtraDataBean.InfoBean._1Bean bean) {
        final Map<String, String> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("fen", bean.getFen());
        // The direct exchange always sends type "1" and empty receiver, phone and address values,
        // whatever the type extra held.
        params.put("type", "1");
        params.put("sjren", "");
        params.put("phone", "");
        params.put("addr", "");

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
                if (result != null) {
                    if (result.isSuccess()) {
                        DialogUtils.showMessagePopup(MinePointExchangeDetailActivity.this,  getString(R.string.mine_exchange_success_tip,exchangeBean.getFen()), exchangeTv, 3);
                        // With 100 points and a fen of 30 this leaves 70, which still covers
                        // another exchange, so the button stays active; with 50 points it leaves
                        // 20 and the button is disabled. The screen stays open so the item can be
                        // exchanged again.
                        int restPoints = userPoints - exchangePoints;
                        userPoints = restPoints;
                        Constants.userPoint = "" + restPoints;
                        sendBroadcast(new Intent(Constants.ACTION_POINTS_CHANGED));
                        if (restPoints < exchangePoints) {
                            exchangeTv.setText(getString(R.string.mine_exchange_btn_not));
                            exchangeTv.setEnabled(false);
                            exchangeTv.setBackgroundColor(getResources().getColor(R.color.border));
                        }
                    } else {
                        DialogUtils.showToast(getContext(), result.getMessage());
                    }
                }

            }
        }.execute();
    }


}
