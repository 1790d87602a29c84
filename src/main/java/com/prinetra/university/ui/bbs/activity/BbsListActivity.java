/*
 * Hosts a three-tab post list in which each tab shows a BbsListFragment of type 1 to 3, filtered
 * by a region code that getmKq exposes through BbsKqView. goHere opens the screen only after the
 * login and simple-VIP validators run, and its flag decides whether the third tab or the first
 * starts selected. Picking a region from the popup updates province, areaCode and the label, then
 * reloads only the visible list fragments. A result with request code 4007 restores the default
 * region, selects the first tab, calls clearLastKq on every list fragment and then reloads the
 * type-1 fragment.
 */
package com.prinetra.university.ui.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.ui.bbs.presenter.BbsPresenter;
import com.prinetra.university.ui.bbs.view.BbsKqView;
import com.prinetra.university.ui.bbs.fragment.BbsListFragment;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.valid.validator.SimpleVipValidator;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BbsListActivity extends MyMvpActivity<BbsKqView, BbsPresenter> implements BbsKqView {
    private static final String TAG = "BbsListActivity";
    @BindView(R.id.backTv)
    TextView mBackTv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.searchIv)
    ImageView mSearchIv;
    @BindView(R.id.tabL_find)
    TabLayout mTabLFind;
    @BindView(R.id.tv_privince)
    TextView mTvPrivince;
    @BindView(R.id.iv_province_drop)
    ImageView mIvProvinceDrop;
    /**
     * Read from the "is_view" extra in initViews; true starts on the third tab, false or absent
     * starts on the first.
     */
    private boolean isView;
    /**
     * Region names shown by the popup, one per row of Constants.EXAM_AREAS; filled in initViews.
     */
    private ArrayList<String> provinceList = new ArrayList<>();
    /**
     * Current region name, passed to the popup as the current choice; starts at the same default
     * that onActivityResult restores.
     */
    private String province = "全国";
    /**
     * Code returned by getmKq; "0" goes with the default name until a region is picked, after
     * which it comes from CommonUtils.regionNameToCodeAlt.
     */
    private String areaCode = "0";

    /**
     * The intent is built only inside onFinish, so the activity starts only when SingleCall runs
     * that callback; the validators are added login first, then simple VIP, and advance() starts
     * the chain.
     */
    public static void goHere(Context context, boolean isView) {
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(context, BbsListActivity.class);
                // The key must match the one read in initViews.
                intent.putExtra("is_view", isView);
                context.startActivity(intent);
            }
        }).addValidator(new LoginValidator(context))
                .addValidator(new SimpleVipValidator(context))
                .advance();

    }

    @Override
    public BbsPresenter initPresenter() {
        return new BbsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bbs_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Tabs are added at positions 0, 1 and 2; the listener maps them to fragment types 1, 2
        // and 3.
        mTabLFind.addTab(mTabLFind.newTab().setCustomView(R.layout.item_bbs_tab_simple).setText("最新"));
        mTabLFind.addTab(mTabLFind.newTab().setCustomView(R.layout.item_bbs_tab_simple).setText("最热"));
        mTabLFind.addTab(mTabLFind.newTab().setCustomView(R.layout.item_bbs_tab_simple).setText("我的"));
        mTabLFind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private TabLayout.Tab lastUnselectedTab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position plus one is the fragment type, e.g. the middle tab (position 1) shows
                // type 2.
                switch (tab.getPosition()) {
                    case 0:
                        showFragment(1);
                        break;
                    case 1:
                        showFragment(2);
                        break;
                    case 2:
                        showFragment(3);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                lastUnselectedTab = tab;
            }

            // Forwarding reselection matters at startup: the first added tab is already selected,
            // so select() on tab 0 below arrives here rather than in onTabSelected, and without
            // this no fragment would be shown.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });

        Intent intent = getIntent();
        // The listener is already attached, so the select() call below is what shows the first
        // fragment.
        isView = intent.getBooleanExtra("is_view", false);
        if (isView) {
            mTabLFind.getTabAt(2).select();
        } else {
            mTabLFind.getTabAt(0).select();
        }

        provinceList = new ArrayList<>();
        // Column 1 of each row is the display name.
        for (int i = 0; i < Constants.EXAM_AREAS.length; i++) {
            provinceList.add(Constants.EXAM_AREAS[i][1]);
        }
    }

    /**
     * i is the fragment type (1 to 3), not the tab position. The tag is Class.toString() plus i,
     * for example "class com.prinetra.university.ui.bbs.fragment.BbsListFragment2" for type 2.
     * refreshFragment must build the same tag.
     */
    private void showFragment(int i) {
        // The type travels in the arguments under "mType".
        Bundle bundle = new Bundle();
        bundle.putInt("mType", i);

        FragmentManager fm = getSupportFragmentManager();
        int containerId = R.id.layout_fragment;
        String simName = BbsListFragment.class.toString();

        FragmentHelper.showFragment(fm, containerId, BbsListFragment.class, bundle, simName + i);
    }

    @Override
    public void initData() {

    }

    /**
     * Visits every fragment the manager holds, visible or not, and calls clearLastKq on each
     * BbsListFragment; it loads nothing itself, so onActivityResult follows it with
     * refreshFragment.
     */
    private void reloadFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof BbsListFragment) {
                    ((BbsListFragment) fragment).clearLastKq();
                }
            }
        }
    }

    /**
     * Only list fragments that are visible now get loadData(true); hidden tabs are not reloaded
     * here.
     */
    private void refreshVisibleFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof BbsListFragment && fragment.isVisible()) {
                    ((BbsListFragment) fragment).loadData(true);
                }
            }
        }
    }

    /**
     * Uses the same tag that showFragment builds, so i must be a type (1 to 3), not a tab
     * position; if no fragment matches, nothing is loaded.
     */
    private void refreshFragment(int i) {
        FragmentManager fm = getSupportFragmentManager();
        int containerId = R.id.layout_fragment;
        String simName = BbsListFragment.class.toString();
        Fragment fragment = FragmentHelper.findFragment(fm, containerId, simName + i);
        if (fragment != null && fragment instanceof BbsListFragment) {
            ((BbsListFragment) fragment).loadData(true);
        }
    }

    @Override
    protected void initListener() {

    }


    /**
     * Back calls finishPost; the region label opens a popup anchored at mTvPrivince and the drop
     * arrow, listing provinceList with the current province passed in.
     */
    @OnClick({R.id.backTv, R.id.searchIv, R.id.tv_privince})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finishPost();
                break;
            case R.id.searchIv:
                break;
            case R.id.tv_privince:
                PopupUtils.showCityChoosePopup(this, mTvPrivince, mIvProvinceDrop, provinceList, province, new RecyclerAdapter<String>() {

                    @Override
                    public void onItemClick(String s) {
                        // The region is set first so that areaCode already holds the new code when
                        // the visible fragments reload.
                        setProvince(s);
                        refreshVisibleFragments();
                    }
                });
                break;
        }
    }

    /**
     * Name, code and label change together here; every region change passes through this method.
     */
    private void setProvince(String provinceName) {
        this.province = provinceName;
        this.areaCode = CommonUtils.regionNameToCodeAlt(provinceName);
        mTvPrivince.setText(provinceName);
    }

    /**
     * Returns the code, not the name, e.g. "0" until a region is picked.
     */
    @Override
    public String getmKq() {
        return areaCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4007) {
            // The region is reset before the reloads so they run with the default code.
            setProvince("全国");
            // Tab 0 is selected because refreshFragment(1) targets the type-1 fragment that tab
            // shows.
            if (mTabLFind.getTabAt(0) != null)
                mTabLFind.getTabAt(0).select();
            reloadFragments();
            refreshFragment(1);
        }
    }
}
