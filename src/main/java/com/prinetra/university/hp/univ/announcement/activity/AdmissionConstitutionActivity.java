/*
 * Shows the years of admission rules for one college as a list and lets the user collect or
 * uncollect that college from the header button. initViews reads the college id, name, collected
 * flag and is_gzgz flag from the intent. initData then asks AdmissionConstitutionPresenter for the
 * list, which answers through the StringListView callbacks. Tapping a year opens
 * AdmissionConstitutionDetailActivity with request code 3005 and the current flags, and a
 * RESULT_OK from it flips the collected flag here. collectDelta counts collect changes made here
 * or in the detail screen, and onBackPressed turns a non-zero total into RESULT_OK for this
 * screen's own caller.
 */
package com.prinetra.university.hp.univ.announcement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.adapter.AdmissionConstitutionAdapter;
import com.prinetra.university.hp.univ.announcement.presenter.AdmissionConstitutionPresenter;
import com.prinetra.university.hp.univ.announcement.view.StringListView;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AdmissionConstitutionActivity extends MyMvpActivity<StringListView, AdmissionConstitutionPresenter> implements StringListView {

    private static final String TAG = "AdmissionConstitutionActivity";

    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout mRefreshLayout;
    /**
     * Replaced in initViews by the cid extra, which is null when the intent has no such extra.
     */
    private String collegeId = "1";
    private AdmissionConstitutionAdapter adapter;
    private String schoolName;
    private boolean isGzgz;
    private boolean collected;
    // Net number of collect/uncollect changes; non-zero means the caller gets RESULT_OK
    private int collectDelta = 0;

    @Override
    public AdmissionConstitutionPresenter initPresenter() {
        return new AdmissionConstitutionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admission_constitution;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        collegeId = getIntent().getStringExtra("cid");
        schoolName = getIntent().getStringExtra("dx_name");
        isGzgz = getIntent().getBooleanExtra("is_gzgz", false);
        collected = getIntent().getBooleanExtra("collected", false);
        // Restyles the header's right-hand text view as a small padded button with a 10dp right
        // margin; the margin is set on the layout params object the view already holds.
        tvMore.setTextSize(12f);
        tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvMore.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), SizeUtils.dp2px(6f));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMore.getLayoutParams();
        params.setMargins(0, 0, SizeUtils.dp2px(10f), 0);
        // The label and background always follow collected, and the same two lines are repeated
        // after every change of collected so the button never shows a stale state.
        tvMore.setText(collected? "已收藏": "收藏");
        tvMore.setBackgroundResource(collected? R.drawable.shape_rectangle_solid_cccccc_corner_2dp: R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
        mTvTitle.setText(schoolName);
        mRefreshLayout.setLoad_nodata_icon(R.drawable.tip_constitution);
        mRefreshLayout.setLoad_nodata(getString(R.string.tip_empty_15));
        // Pull refresh and load more are both off, so the list is loaded only by initData and by
        // tapping the error tip.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))));
        mRecyclerview.setAdapter(adapter = new AdmissionConstitutionAdapter(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("year", data);
                bundle.putString("cid", collegeId);
                bundle.putString("dx_name", schoolName);
                // Passes the collected value shown now, so the detail screen starts from the same
                // state; its RESULT_OK is undone into this flag in onActivityResult.
                bundle.putBoolean("collected", collected);
                bundle.putBoolean("is_gzgz", isGzgz);
                // 3005 is the request code matched in onActivityResult.
                gotoActivityForResult(AdmissionConstitutionDetailActivity.class, 3005, bundle);
            }
        }));
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Both callbacks reload the whole list, because the presenter takes no page argument.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    /**
     * Every load path goes through here, and the presenter answers through onGetListSuccess,
     * getListEmpty or getListError.
     */
    private void loadData() {
        presenter.loadList(this, collegeId);
    }

    @Override
    public void onBackPressed() {
        // The result is only ever raised here, never cleared. onActivityResult only
        // adjusts collectDelta and sets no result itself.
        if (collectDelta != 0) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            // The header back text goes through onBackPressed as well, so it also reports a
            // pending collect change.
            onBackPressed();
        } else if (id == R.id.tvMore) {
            // The call is chosen from the state shown now; collected and collectDelta change only
            // when the callback's performAction runs.
            if (collected) {
                UniversityHttpApi.unCollectUnivDefault(this, collegeId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        // Example: opened with collected=true, one uncollect makes collectDelta -1
                        // and going back sets RESULT_OK; collecting again brings it back to 0, so
                        // no result is set.
                        collectDelta--;
                        collected = false;
                        tvMore.setText(collected? "已收藏": "收藏");
                        tvMore.setBackgroundResource(collected? R.drawable.shape_rectangle_solid_cccccc_corner_2dp: R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            } else {
                UniversityHttpApi.collectUnivDefault(this, collegeId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        collectDelta++;
                        collected = true;
                        tvMore.setText(collected? "已收藏": "收藏");
                        tvMore.setBackgroundResource(collected? R.drawable.shape_rectangle_solid_cccccc_corner_2dp: R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            }
        }
    }

    @Override
    public void getListEmpty() {
        // The adapter is left untouched here, so it keeps whatever items an earlier load gave it.
        mRefreshLayout.showEmptyTip(true, true);
    }

    @Override
    public void onGetListSuccess(List<String> data) {
        // The adapter is notified in full after its items are replaced.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getListError() {
        mRefreshLayout.showErrorTip(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns from the detail screen change nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 3005:
                // The detail screen returns RESULT_OK when its own net collect change is non-zero,
                // so flipping here matches the state it ended with. Example: the list shows not
                // collected, the user collects in the detail screen, going back sends RESULT_OK,
                // collected becomes true here and collectDelta rises to 1.
                collected = !collected;
                tvMore.setText(collected? "已收藏": "收藏");
                tvMore.setBackgroundResource(collected? R.drawable.shape_rectangle_solid_cccccc_corner_2dp: R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                // Counts the change in collectDelta so onBackPressed passes on only a net change.
                collectDelta += collected ? 1 : -1;
                break;
        }
    }
}
