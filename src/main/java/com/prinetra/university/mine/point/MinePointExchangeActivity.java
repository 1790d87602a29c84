/*
 * Shows the user's point balance and three grids of gifts to exchange for points, filled from one
 * server fetch. initViews runs in this order: bind the views and write the balance; create three
 * empty lists with their adapters and start the fetch; attach the item click handlers; register a
 * receiver that rewrites the balance when points change. The fetch runs in a BackgroundTask. On
 * code "200" it parses the JSON with Gson and appends each tier's gifts to the lists the adapters
 * already hold. Tapping a gift opens MinePointExchangeDetailActivity with that gift and its tier
 * number, and the history link opens MinePointExchangeHistoryActivity.
 */
package com.prinetra.university.mine.point;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.point.adapter.IntegralGiftAdapter;
import com.prinetra.university.mine.point.bean.Integral;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePointExchangeActivity extends MyActivity {


    @Bind(R.id.tvTitle) TextView mTitleTv;
    @Bind(R.id.pointTv) TextView pointTv;
    @Bind(R.id.mFirstGv) MyGridView mFirstGv;
    @Bind(R.id.mSecondGv) MyGridView mSecondGv;
    @Bind(R.id.mThirdGv) MyGridView mThirdGv;
    @Bind(R.id.contentSv) ScrollView contentSv;


    @Bind(R.id.tvIntegralFirst) TextView tvIntegralFirst;
    @Bind(R.id.tvIntegralSconde) TextView tvIntegralSconde;
    @Bind(R.id.tvIntegralThird) TextView tvIntegralThird;

    /**
     * There is one adapter per grid, each built over the matching gift list below. The three tiers
     * stay separate from the tier totals through to the type extra sent on click.
     */
    private IntegralGiftAdapter firstAdapter;
    private IntegralGiftAdapter secondAdapter;
    private IntegralGiftAdapter thirdAdapter;
    /**
     * Gift lists for tiers 1, 2 and 3. They are created empty in initAdapters and only appended to
     * after a successful fetch, and the click handlers index into them by grid position.
     */
    private List<Integral.ExtraDataBean.InfoBean._1Bean> firstGifts;
    private List<Integral.ExtraDataBean.InfoBean._1Bean> secondGifts;
    private List<Integral.ExtraDataBean.InfoBean._1Bean> thirdGifts;

    @Override
    public int getLayoutId() {
        return R.layout.mine_point_exchange;
    }

    /**
     * Refreshes the balance text from Constants.userPoint rather than from intent extras. It
     * writes pointTv, so it must only be registered after binding.
     */
    private final BroadcastReceiver pointReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also matches "com.prinetra.university.DATA", but only the point-changed
            // action updates the text.
            if (intent.getAction().equals(Constants.ACTION_POINTS_CHANGED)) {
                SpannableString ps = new SpannableString(getString(R.string.mine_point_title,
                        Constants.userPoint));
                ps.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                MinePointExchangeActivity.this, R.color.theme_color)), 5, ps.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                pointTv.setText(ps);
            }
        }
    };

    /**
     * A receiver registered this way must be unregistered later, which onDestroy does.
     */
    private void registerPointReceiver() {
        IntentFilter filter = new IntentFilter("com.prinetra.university.DATA");
        filter.addAction(Constants.ACTION_POINTS_CHANGED);
        registerReceiver(pointReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in initViews, so it stops writing to pointTv once the
        // activity is destroyed.
        unregisterReceiver(pointReceiver);
    }

    @Override
    public void initViews() {
        // bindViews must run first, because every later step uses the bound grids, scroll view or
        // balance text.
        bindViews();
        initAdapters();
        setItemListeners();
        registerPointReceiver();
    }

    private void setItemListeners() {
        // Position i indexes firstGifts directly because this grid's adapter is built over that
        // same list.
        mFirstGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MinePointExchangeActivity.this,MinePointExchangeDetailActivity.class);
                Integral.ExtraDataBean.InfoBean._1Bean bean = firstGifts.get(i);
                // Only first-tier gifts carry is_dis set to true. The other two tiers send no such
                // extra.
                intent.putExtra("is_dis", true);
                intent.putExtra("exchange",bean);
                // type is the tier as a string, "1" to "3", matching the grid the gift came from.
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        mSecondGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MinePointExchangeActivity.this,MinePointExchangeDetailActivity.class);
                Integral.ExtraDataBean.InfoBean._1Bean bean = secondGifts.get(i);
                intent.putExtra("exchange",bean);
                intent.putExtra("type","2");
                startActivity(intent);
            }
        });
        mThirdGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MinePointExchangeActivity.this,MinePointExchangeDetailActivity.class);
                Integral.ExtraDataBean.InfoBean._1Bean bean = thirdGifts.get(i);
                intent.putExtra("exchange",bean);
                intent.putExtra("type","3");
                startActivity(intent);
            }
        });
    }

    private void initAdapters() {
        // These list instances are shared with the adapters and filled in place with the fetch's
        // result, on the main thread.
        // Replacing them would leave the adapters showing the old lists.
        firstGifts = new ArrayList<>();
        secondGifts = new ArrayList<>();
        thirdGifts = new ArrayList<>();
        firstAdapter = new IntegralGiftAdapter(this, firstGifts);
        mFirstGv.setAdapter(firstAdapter);
        secondAdapter = new IntegralGiftAdapter(this, secondGifts);
        mSecondGv.setAdapter(secondAdapter);
        thirdAdapter = new IntegralGiftAdapter(this, thirdGifts);
        mThirdGv.setAdapter(thirdAdapter);
        contentSv.smoothScrollTo(0, 0);
        // Starts the fetch last, once all three lists and adapters exist for onSuccess to fill.
        loadExchangeData();

    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.user_gift);

        // Formats Constants.userPoint into the mine_point_title string. The receiver builds the
        // same text when points change.
        SpannableString ps = new SpannableString(getString(R.string.mine_point_title,
                Constants.userPoint));
        // Tints from index 5 to the end, leaving the first five characters in the default color.
        // If the formatted text is shorter than five characters, setSpan throws.
        ps.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), 5, ps.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pointTv.setText(ps);

    }


    @OnClick({R.id.tvBack, R.id.historyTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.historyTv:
                startActivity(new Intent(MinePointExchangeActivity.this, MinePointExchangeHistoryActivity.class));
                break;
        }
    }

    private void loadExchangeData() {
        // Yields true only for code "200". On true, onSuccess (on the main thread) fills the tier
        // totals and the grids' lists and refreshes the grids.
        new BackgroundTask<Boolean>(this) {


            private Integral integralData;


            @Override
            public Boolean doInBackground() throws Exception {
                return fetchData();
            }

            public Boolean fetchData() throws Exception {
                DialogUtils.logDebug("MinePointExchangeActivity", "url:" + "http://www.university-app.example/yd/v3jifen/show");
                String result = HttpClientProvider.getHttpClient(getContext()).get("http://www.university-app.example/yd/v3jifen/show");
                DialogUtils.logDebug("MinePointExchangeActivity", "result:" + result);
                System.out.println("-----json-----" + result);
                // 去掉响应开头的 BOM
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                JSONObject object = new JSONObject(result);
                // getString throws JSONException when the code key is missing, so doInBackground
                // ends with an exception instead of returning false.
                String code = object.getString("code");
                if ("200".equals(code)) {
                    Gson gson = new Gson();
                    // Gson parses the whole body again into the Integral tree that onSuccess
                    // reads. The JSONObject above is used only for code and message.
                    integralData = gson.fromJson(result.toString(), Integral.class);
                    return true;
                } else if ("9001".equals(code)) {
                    // Code 9001 goes to postProgress with a null payload, and the method then
                    // falls through to return false.
                    postProgress("9001", null);
                } else {
                    String message = object.getString("message");
                    // Any other code shows the server's message as a toast and returns false. A
                    // missing message key throws JSONException.
                    DialogUtils.showToast(getContext(), message);
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // The tier totals from getType fill the three labels. Concatenating with the
                    // empty string turns each value into text.
                    tvIntegralFirst.setText("" + integralData.getExtraData().getType().get_$1());
                    tvIntegralSconde.setText("" + integralData.getExtraData().getType().get_$2());
                    tvIntegralThird.setText("" + integralData.getExtraData().getType().get_$3());
                    if (integralData != null && integralData.getExtraData() != null && integralData.getExtraData().getInfo() != null){
                        // addAll appends rather than replaces, so these lists must still be the
                        // ones the adapters were built with.
                        firstGifts.addAll(integralData.getExtraData().getInfo().get_$1());
                        secondGifts.addAll(integralData.getExtraData().getInfo().get_$2());
                        thirdGifts.addAll(integralData.getExtraData().getInfo().get_$3());
                    }
                    // The grids redraw only after these notifications, because the adapters hold
                    // the same lists that were just changed.
                    firstAdapter.notifyDataSetChanged();
                    secondAdapter.notifyDataSetChanged();
                    thirdAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.execute();


    }
}
