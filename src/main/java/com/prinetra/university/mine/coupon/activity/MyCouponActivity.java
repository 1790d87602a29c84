/*
 * Shows the user's coupon records as a list and reacts to what the presenter loads. initViews
 * binds the views, sets up the empty-state panel and creates the adapter over the beans list, so
 * it must run before initListener, which registers the row click on that adapter. initData asks
 * PointRecordPresenter to load, and the presenter answers through onGetCouponSuccess or
 * onGetCouponError, which either append to the shared list or show the error tip. Tapping a row
 * opens PointWin30Activity or PointWin50Activity in view mode, chosen by the record's type.
 */
package com.prinetra.university.mine.coupon.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.PointRecordBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.coupon.adapter.MyCouponAdapter;
import com.prinetra.university.mine.coupon.view.CouponView;
import com.prinetra.university.mine.coupon.point.PointRecordPresenter;
import com.prinetra.university.mine.point.activity.PointWin30Activity;
import com.prinetra.university.mine.point.activity.PointWin50Activity;
import com.prinetra.university.mine.point.activity.PointWinActivity;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends MyMvpActivity<CouponView, PointRecordPresenter> implements CouponView {
    private final static String TAG = "MyCouponActivity";

    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout refresh_view;
    @BindView(R.id.resultList)
    RecyclerView mList;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    private MyCouponAdapter adapter;
    /**
     * This is the same list instance given to MyCouponAdapter, so records added here appear after
     * notifyDataSetChanged. Assigning a new list would leave the adapter on the old one.
     */
    private List<PointRecordBean> beans;


    @Override
    public PointRecordPresenter initPresenter() {
        return new PointRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.mine_coupon);
        refresh_view.setLoad_nodata_icon(R.drawable.tip_coupon);
        refresh_view.setLoad_nodata(getString(R.string.tip_empty_9));
        refresh_view.setLoad_nodata_detail(getString(R.string.tip_empty_10));
        refresh_view.setLoad_nodata_btn(getString(R.string.mine_win_point));
        refresh_view.setLongDivider(true);
        refresh_view.setLargeNoDataDetailSize(false);
        refresh_view.setLongEmptyBtn(true);
        // Tapping the empty-state button opens PointWinActivity.
        refresh_view.setTipEmptyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //兑换优惠券
                gotoActivity(PointWinActivity.class, true);
            }
        });
        mList.setLayoutManager(new LinearLayoutManager(this));
        beans = new ArrayList<PointRecordBean>();
        adapter = new MyCouponAdapter(this, beans);
        mList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Passes this activity as the view, and the result comes back through onGetCouponSuccess
        // or onGetCouponError.
        presenter.loadPointRecords(MyCouponActivity.this);
    }

    @Override
    protected void initListener() {
        adapter.setItemClickListener(new MyCouponAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a position at or past the end of the list, so beans.get cannot throw for
                // a stale position.
                if (position < beans.size()) {
                    //查看兑换记录
                    PointRecordBean bean = beans.get(position);
                    Bundle bun = new Bundle();
                    bun.putBoolean("is_view", true);
                    bun.putString("yhid", bean.getYhid());
                    bun.putString("yhqtime", bean.getYhqtime());
                    // The type picks the screen and the flag. "30" gives PointWin30Activity with
                    // is_new false, and "5" gives PointWin30Activity with is_new true. "10" gives
                    // PointWin50Activity with is_new true, and any other type, null included,
                    // gives PointWin50Activity with is_new false.
                    boolean is_win30 = "30".equals(bean.getType()) || "5".equals(bean.getType());
                    final boolean is_new = "10".equals(bean.getType()) || "5".equals(bean.getType());
                    Class clazz = is_win30 ? PointWin30Activity.class : PointWin50Activity.class;
                    bun.putBoolean("is_new", is_new);
                    gotoActivity(clazz, false, bun);
                }
            }
        });
    }

    @OnClick({R.id.tvBack})
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            finish();
            //返回
        }
    }

    @Override
    public void onGetCouponSuccess(List<PointRecordBean> beans) {
        DialogUtils.logDebug(TAG, "size:" + (beans == null ? 0 : beans.size()));
        // Only a non-empty batch is appended, and nothing is cleared first, so each further
        // success call adds to the records already shown.
        if (!EmptyUtils.isEmpty(beans)) {
            this.beans.addAll(beans);
            adapter.notifyDataSetChanged();
        }
        // The empty flag is computed from this batch alone, not from the accumulated list.
        refresh_view.showEmptyTip(true, EmptyUtils.isEmpty(beans));

    }

    @Override
    public void onGetCouponError() {
        // The error tip's flag is true only while the adapter still has no rows.
        refresh_view.showErrorTip(adapter.getItemCount() == 0);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvBack) {
            finish();
            //返回
        }
    }
}
