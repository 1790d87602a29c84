/*
 * Shows the user's point balance and a two-column grid of redeemable prizes. initViews builds the
 * balance text and the grid, and initData registers a broadcast receiver and asks
 * PointPrizePresent for the prize list, which comes back in onGetPriceSuccess. Tapping a prize
 * opens PointPrizeDetailActivity with that prize as the "exchange" extra, and the history link
 * opens PointRecordActivity. The balance is read from the shared Constants.userPoint and redrawn
 * whenever a DATA_CHANGE broadcast arrives, such as after a successful exchange.
 */
package com.prinetra.university.mine.point.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.PointPrizeBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.point.adapter.PointPrizeAdapter;
import com.prinetra.university.mine.point.presenter.PointPrizePresent;
import com.prinetra.university.mine.point.view2.PointPrizeView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class PointPrizeActivity extends MyMvpActivity<PointPrizeView, PointPrizePresent> implements PointPrizeView {
    private static final String TAG = "PointPrizeActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.pointTv)
    TextView pointTv;
    @BindView(R.id.rv_gifts)
    RecyclerView rv_gifts;

    private PointPrizeAdapter adapter;
    /**
     * Grows with each onGetPriceSuccess call and is passed to the adapter as its data.
     */
    private List<PointPrizeBean> prizes;

    /**
     * Held in a final field so the instance registered in initData is the same one unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter also admits the DATA action, but only DATA_CHANGE updates the view; any
            // other action is ignored.
            if (intent.getAction().equals("com.prinetra.university.DATA_CHANGE")) {
                // Rebuilds the label from the current Constants.userPoint, the value
                // PointExchangeActivity lowers before sending this broadcast.
                SpannableString point = new SpannableString(getString(R.string.mine_point_title, Constants.userPoint));
                pointTv.setText(point);
            }
        }
    };

    private void registerDataReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.prinetra.university.DATA");
        intentFilter.addAction("com.prinetra.university.DATA_CHANGE");
        this.registerReceiver(dataReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerDataReceiver; once the activity is destroyed it stops receiving these
        // broadcasts.
        this.unregisterReceiver(dataReceiver);
    }

    @Override
    public PointPrizePresent initPresenter() {
        return new PointPrizePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_prize;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.mine_exchange_point);
        // The balance string is formatted into mine_point_title exactly as stored in
        // Constants.userPoint.
        SpannableString point = new SpannableString(getString(R.string.mine_point_title, Constants.userPoint));
        pointTv.setText(point);
        prizes = new ArrayList<>();
        // Two cells per row.
        rv_gifts.setLayoutManager(new GridLayoutManager(this, 2));
        // A divider decoration in the line_dcdcdc colour separates the cells; the four 1 arguments
        // are its spacing values.
        rv_gifts.addItemDecoration(new SpaceItemDecoration2(1, 1, 1, 1, new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))));
        // The adapter is created and assigned to the field in one expression; onGetPriceSuccess
        // relies on that field being set here before any result arrives.
        rv_gifts.setAdapter(adapter = new PointPrizeAdapter(new OnItemClickListener<PointPrizeBean>() {
            @Override
            public void onItemClick(PointPrizeBean item, int position) {
                Intent intent = new Intent(PointPrizeActivity.this, PointPrizeDetailActivity.class);
                // Passes the whole prize under the "exchange" key, which PointPrizeDetailActivity
                // reads back with getSerializableExtra.
                intent.putExtra("exchange", item);
                startActivity(intent);
            }
        }));
    }

    @Override
    public void initData() {
        // The receiver is registered before prizes are requested and stays in place for as long as
        // the screen lives.
        registerDataReceiver();
        presenter.loadPrizes(this);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tvBack, R.id.historyTv})
    public void onClick(View view) {
        if (view.getId() == R.id.tvBack) {
            finish();
        } else if (view.getId() == R.id.historyTv) {
            startActivity(new Intent(this, PointRecordActivity.class));
        }
    }


    @Override
    public void onGetPriceSuccess(List<PointPrizeBean> list) {
        // Results are appended rather than replacing the list, so a second successful load would
        // show both batches.
        prizes.addAll(list);
        adapter.setPoints(prizes);
        // A full data-set refresh redraws every cell.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onGetPriceError() {
    }

}
