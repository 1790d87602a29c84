/*
 * Shows the user's point exchange history as a paged list loaded through PointRecordPresent.
 * records is the one list shared with PointRecordAdapter: initData clears it when page is 1 and
 * asks the presenter for the current page, and onGetRecordSuccess appends each returned batch and
 * advances page. Pull-to-refresh and a tap on the error tip reset page to 1 before reloading,
 * while load-more requests whatever page is current.
 */
package com.prinetra.university.mine.point.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.PointRecordBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.point.adapter.PointRecordAdapter;
import com.prinetra.university.mine.point.presenter.PointRecordPresent;
import com.prinetra.university.mine.point.view2.PointRecordView;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PointRecordActivity extends MyMvpActivity<PointRecordView,PointRecordPresent> implements PointRecordView {
    private static final String TAG = "PointRecordActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.resultList)
    ListView mList;

    /**
     * Next page to request, starting at 1; only a successful load advances it, so after an error
     * load-more asks for the same page again.
     */
    private int page =1;
    private List<PointRecordBean> records;
    private PointRecordAdapter adapter;

    @Override
    public PointRecordPresent initPresenter() {
        return new PointRecordPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.mine_exchange_history);
        mLayout.setLoad_nodata_icon(R.drawable.tip_exchange);
        mLayout.setLoad_nodata("您还没有兑换记录哦~");
        // The list and adapter are created here, so initData and onGetRecordSuccess depend on this
        // having run first.
        records = new ArrayList<>();
        adapter = new PointRecordAdapter(this,records);
        mList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Page 1 means a fresh load: old rows are cleared and the adapter notified at once, so
        // stale entries disappear while the request runs. Example: refresh sets page to 1, the
        // list empties, "1" is requested, and success moves page to 2.
        if (page == 1) {
            records.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.loadRecords(this,page+"");
    }

    @Override
    protected void initListener() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });

        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page =1;
                initData();
            }
        });
    }


    @OnClick({R.id.tvBack})
    public void onClick(View view){
        if(view.getId() == R.id.tvBack) {
            finish();
        }
    }

    @Override
    public void onGetRecordSuccess(List<PointRecordBean> records) {
        this.records.addAll(records);
        page++;
        adapter.notifyDataSetChanged();
        // records is the incoming batch and this.records the whole list, so the first flag reports
        // whether this page brought nothing and the second whether nothing has been loaded at all.
        mLayout.showEmptyTip(EmptyUtils.isEmpty(records),this.records.isEmpty());
    }

    @Override
    public void onGetRecordError() {
        mLayout.showEmptyTip(true,true);
    }
}
