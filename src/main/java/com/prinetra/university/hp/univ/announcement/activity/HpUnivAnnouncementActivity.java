/*
 * Shows a pageable list of announcements for one region code, with two tabs: nationwide and the
 * region saved under the "kq" preference. kqCode is the state every request reads. initViews loads
 * it from preferences before initTabs, so the second tab can be labelled with that region's name,
 * and tab selection overwrites it afterwards. Tab changes, pull-to-refresh, load-more and the
 * error tip all lead to getListData, which passes the request to the presenter. The presenter
 * answers through getAnnouncementListSuccess or getAnnouncementListError, which update the adapter
 * and the refresh layout's empty and error tips.
 */
package com.prinetra.university.hp.univ.announcement.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.adapter.AnnouncementAdapter;
import com.prinetra.university.hp.univ.announcement.presenter.AnnouncementListPresenter;
import com.prinetra.university.hp.univ.announcement.view.AnnouncementView;
import com.prinetra.university.hp.univ.bean.AnnouncementListBean;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.CommonUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HpUnivAnnouncementActivity extends MyMvpActivity<AnnouncementView, AnnouncementListPresenter> implements AnnouncementView {

    private static final String TAG = "HpUnivAnnouncementActivity";
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.tabL_find)
    TabLayout tabL_find;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout mRefreshLayout;
    private ArrayList<CustomTabEntity> tabEntities;
    private String kqCode;
    private AnnouncementAdapter adapter;

    @Override
    public AnnouncementListPresenter initPresenter() {
        return new AnnouncementListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hp_univ_announcement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("报考公告");
        mRefreshLayout.setLoad_nodata_icon(R.drawable.tip_announcements);
        mRefreshLayout.setLoad_nodata("您所在的地区暂无报考公告");
        // Must run before initTabs, because the second tab's label is derived from this value;
        // "15" is used when no region has been saved.
        kqCode=ConfigPrefs.getInstance(this).getString("kq","15");
        initTabs();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))));
        // The adapter is kept in a field so the success callback can replace or append its items
        // directly.
        mRecyclerview.setAdapter(adapter = new AnnouncementAdapter(new OnItemClickListener<AnnouncementListBean>() {
            @Override
            public void onItemClick(AnnouncementListBean item, int position) {

            }
        }));
    }

    private void initTabs() {
        tabL_find.addTab(tabL_find.newTab().setCustomView(R.layout.item_tab_simple_2).setText("全国"));
        // The label comes from kqCode as read from preferences, before any tab selection can
        // overwrite it with "0".
        tabL_find.addTab(tabL_find.newTab().setCustomView(R.layout.item_tab_simple_2).setText(CommonUtils.codeToRegionName(kqCode)));
        tabL_find.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private TabLayout.Tab unselectedTab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // first tab is nationwide ("0"), second is the user's own region
                kqCode = tab.getPosition() == 0 ? "0" : ConfigPrefs.getInstance(HpUnivAnnouncementActivity.this).getString("kq", "15");
                // Uses refresh mode, so switching regions replaces the list instead of appending
                // the other region's items.
                getListData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unselectedTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reloads the current region from the start; the initial load below
                // also goes through this path.
                onTabSelected(tab);
            }
        });
        // Tab 0 is already selected because it was the first tab added, so this call arrives as a
        // reselect, which forwards to onTabSelected and starts the first load with kqCode "0".
        tabL_find.getTabAt(0).select();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        mRefreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after an error starts over in refresh mode rather than retrying a
                // load-more page.
                getListData(true);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Non-refresh mode makes the success callback append the returned items to the
                // current list.
                getListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(true);
            }
        });
    }

    public void getListData(boolean isRefresh) {
        // Always sends the kqCode in effect now, so a load-more after a tab switch asks for the
        // newly selected region.
        presenter.loadAnnouncements(this, kqCode, isRefresh);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finishPost();
    }

    @Override
    public void getAnnouncementListError() {
        // Passes whether the list is empty, so the tip can tell a failed first load apart from a
        // failed later page.
        mRefreshLayout.showErrorTip(mRecyclerview.getAdapter().getItemCount() == 0);
    }

    @Override
    public void getAnnouncementListSuccess(List<AnnouncementListBean> dataList, boolean isRefresh) {
        // A refresh replaces the items, even with null, while a load-more appends only a non-null
        // page; for example, 10 shown plus 5 loaded gives 15, and a refresh returning 3 gives 3.
        if (isRefresh) {
            adapter.setItems(dataList);
        } else if (dataList != null) {
            adapter.getItems().addAll(dataList);
        }
        mRecyclerview.getAdapter().notifyDataSetChanged();
        // The first flag says whether this page was empty and the second whether the whole list is
        // empty; for example, an empty load-more page after 15 items passes true and false.
        mRefreshLayout.showEmptyTip(dataList == null || dataList.size() == 0, mRecyclerview.getAdapter().getItemCount() == 0);
    }
}
