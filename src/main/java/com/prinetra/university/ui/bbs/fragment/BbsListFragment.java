/*
 * Shows a pull-to-refresh, paged list of BbsListBean.InfoBean items for the kq string that the
 * host activity exposes through BbsKqView, and for an int type taken from the fragment arguments.
 * loadData records the kq and asks BbsListPresenter for data. Replies come back through the
 * BbsListView callbacks, which replace or append adapter items and drive the refresh layout's
 * empty and error tips. The first load, pull-down and error-tip taps request a refresh, and
 * pull-up requests more. When the fragment is shown again after being hidden, it reloads only if
 * the host's kq differs from the last request.
 */
package com.prinetra.university.ui.bbs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.ColorUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.bean.bbs.BbsListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.bbs.activity.BbsDetailActivity;
import com.prinetra.university.ui.bbs.activity.BbsQuestionActivity;
import com.prinetra.university.ui.bbs.adapter.BbsListAdapter;
import com.prinetra.university.ui.bbs.presenter.BbsListPresenter;
import com.prinetra.university.ui.bbs.view.BbsKqView;
import com.prinetra.university.ui.bbs.view.BbsListView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.melnykov.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BbsListFragment extends LegacyMvpFragment implements BbsListView {
    private static final String TAG = "BbsListFragment";
    public static final String TYPE_KEY = "mType";

    @BindView(R.id.rv_bbs_list)
    RecyclerView mRvBbsList;

    @BindView(R.id.faction_publish)
    FloatingActionButton mFactionPublish;

    @BindView(R.id.refreshLayout)
    HTSmartRefreshLayout mRefreshLayout;
    /**
     * The host activity, cast in onAttach; a host that does not implement BbsKqView makes that
     * cast throw ClassCastException.
     */
    private BbsKqView kqView;
    private BbsListAdapter adapter;
    private String lastKq = "";//上次加载的考区，如果当前与该参数不等则需要刷新
    /**
     * Sent with every load request; it stays 0 when the fragment was created without arguments.
     */
    private int type;

    /**
     * Added to the list in initViews so the publish button follows the list's scroll state.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The button gets show() once scrolling stops and hide() otherwise. The null checks cover
            // scroll events that arrive after unbind has cleared the field.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mFactionPublish != null) {
                    mFactionPublish.show();
                }
            } else {
                if (mFactionPublish != null) {
                    mFactionPublish.hide();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Delegates to newPresenter, whose BbsListPresenter return type is what the cast in loadData
     * relies on.
     */
    @Override
    public BasePresent initPresenter() {
        return newPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        kqView = (BbsKqView) getActivity();
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_KEY);
        }
    }

    public BbsListPresenter newPresenter() {
        return new BbsListPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mRvBbsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvBbsList.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, SizeUtils.dp2px(8), new DecorationDivider(ColorUtils.colorOfInt(R.color.bg_f2f4f7))));
        adapter = new BbsListAdapter(new OnItemClickListener<BbsListBean.InfoBean>() {
            @Override
            public void onItemClick(BbsListBean.InfoBean data, int position) {
                Bundle mBundle = new Bundle();
                // The tapped item travels serialized in the bundle under "bbs_bean" to the detail
                // screen.
                mBundle.putSerializable("bbs_bean", data);
                ((BaseAcitvity) getThisActivity()).gotoActivity(BbsDetailActivity.class, false, mBundle);
            }
        });
        mRvBbsList.setAdapter(adapter);
        mRvBbsList.addOnScrollListener(scrollListener);
        mRefreshLayout.setLoad_nodata_icon(R.drawable.tip_unmessage);
        mRefreshLayout.setLoad_nodata("暂无留言");
    }

    @Override
    protected void initFragmentData() {
        // The first load is a refresh, so showList replaces rather than appends.
        loadData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when becoming visible with a kq other than the last requested one: lastKq
        // "A" with the host now on "B" reloads, while "A" and "A" does nothing. A null from getmKq
        // also reloads, since equals(null) is false.
        if (!hidden && !lastKq.equals(kqView.getmKq())) {
            initFragmentData();
        }
    }

    /**
     * Makes the next reveal reload unless the host's kq is itself the empty string.
     */
    public void clearLastKq() {
        lastKq = "";
    }

    public void loadData(boolean isRefresh) {
        // Recorded before the request is sent, so lastKq tracks the last requested kq even if that
        // load then fails.
        lastKq = kqView.getmKq();
        ((BbsListPresenter) presenter).loadList(getContext(), kqView.getmKq(), type, isRefresh);
    }

    @Override
    protected void initListener() {
        // Tapping the error tip retries as a full refresh rather than resuming paging.
        mRefreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }


    /**
     * Opens the question screen for a result with request code 4007; the host must be a
     * BaseAcitvity or the cast throws.
     */
    @OnClick({R.id.faction_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.faction_publish:
                ((BaseAcitvity) getThisActivity()).gotoActivityForResult(BbsQuestionActivity.class, 4007);
                break;
        }
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_bbs_list;
    }

    @Override
    public void showList(List<BbsListBean.InfoBean> data, boolean isRefresh) {
        // A refresh replaces the items and any other load appends them: with 10 items shown, a
        // load-more of 5 gives 15 and a refresh of 5 gives 5.
        if (isRefresh) {
            adapter.getItems().clear();
            adapter.getItems().addAll(data);
        } else {
            adapter.getItems().addAll(data);
        }
        adapter.notifyDataSetChanged();
        // Runs after every delivered page, whether it was a refresh or an append.
        mRefreshLayout.showEmptyTip(false, false);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Only forwards the flag to the refresh layout's showErrorTip.
        mRefreshLayout.showErrorTip(enabled);
    }

    @Override
    public void finishRefresh(boolean clearList) {
        // A true clearList empties the adapter before calling showEmptyTip(true,true); false keeps
        // the current items and calls showEmptyTip(true,false).
        if (clearList) {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            mRefreshLayout.showEmptyTip(true,true);
        } else {
            mRefreshLayout.showEmptyTip(true,false);
        }
    }
}
