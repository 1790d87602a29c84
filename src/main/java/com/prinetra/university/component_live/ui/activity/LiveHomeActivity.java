/*
 * Home screen of the live classroom, with two bottom tabs: the course home and the user centre.
 * Each tab selection goes through setCurrentTab, which swaps the fragment in fl_content and sets
 * the header's share icon for that tab. The share click asks LiveSharePresenter for share info,
 * and onGetShareSuccess hands the result to LiveUiHelper.share.
 */
package com.prinetra.university.component_live.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.bean.TabEntity;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.util.LiveUiHelper;
import com.prinetra.university.component_live.databinding.LiveActivityLiveHomeBinding;
import com.prinetra.university.component_live.ui.fragment.LiveCourseHomeFragment;
import com.prinetra.university.component_live.ui.fragment.LiveUserCenterFragment;
import com.prinetra.university.component_live.ui.presenter.LiveSharePresenter;
import com.prinetra.university.component_live.ui.view.LiveShareView;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

import java.util.ArrayList;

/**
 * 在线课堂---首页Activity
 */
public class LiveHomeActivity extends BaseMvpActivity<LiveShareView, LiveSharePresenter> implements LiveShareView {

    private static final String TAG = "LiveHomeActivity";

    /**
     * tabTitles, tabIconsNormal and tabIconsSelected are parallel arrays indexed by tab position.
     * The loop in initViews runs over tabTitles.length, so both icon arrays need at least as many
     * entries.
     */
    private String[] tabTitles = {"在线课堂", "个人中心"};
    private int[] tabIconsNormal = {R.drawable.live_home_tab_icon_class_defalut, R.drawable.live_home_tab_icon_personal_defalut};
    private int[] tabIconsSelected = {R.drawable.live_home_tab_icon_class_select,R.drawable.live_tab_icon_personal_select};
    /**
     * Filled once in initViews and then handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private LiveActivityLiveHomeBinding binding;
    //当前显示fragment的下标
    private int currentTab = 0;
    /**
     * Kept as a field so setCurrentTab can change the right icon. setCurrentTab dereferences it,
     * so it must be built first, as initViews does before setCurrentTab(0).
     */
    private HeaderViewModel titleBar;

    @Override
    public LiveSharePresenter initPresenter() {
        return new LiveSharePresenter();
    }

    @Override
    protected void initListener() {

        // Selecting a tab swaps the content. Reselecting the current tab does nothing.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_activity_live_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        titleBar = new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        finishPost();
                    }
                })
                .setLeftText("在线课堂")
                .setRightIconRes(R.drawable.nav_icon_share)
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        // Passes "1" and four empty strings. The share data returns in
                        // onGetShareSuccess.
                        presenter.getShareInfo(LiveHomeActivity.this, "1", "", "", "", "");
                    }
                })
                .setRightVisible(false)
                .build();
        binding.setPresenter( titleBar);
        for (int i =0;i < tabTitles.length;i ++){
            // TabEntity takes the selected icon before the normal one, so position i pairs
            // tabTitles[i] with tabIconsSelected[i] and tabIconsNormal[i].
            tabEntities.add(new TabEntity(tabTitles[i],tabIconsSelected[i],tabIconsNormal[i]));
        }
        binding.tabLayout.setTabData(tabEntities);
        // Shows the course home and the share icon when the screen opens.
        setCurrentTab(0);
    }


    /**
     * Positions other than 0 and 1 only update currentTab and leave the content and icon
     * unchanged.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        switch (currentTab) {
            case 0:
                //在线课堂
                FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fl_content
                        , LiveCourseHomeFragment.class, null, LiveCourseHomeFragment.class.toString());
                // Switching back to the course tab restores the share icon that tab 1 cleared.
                titleBar.getRightIconRes().set(R.drawable.nav_icon_share);
                break;
            case 1:
                // Sets the right icon resource to 0, replacing the share icon while the user
                // centre is shown.
                titleBar.getRightIconRes().set(0);
                //个人中心
                FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fl_content
                        , LiveUserCenterFragment.class, LiveUserCenterFragment.newArguments(false), LiveUserCenterFragment.class.toString());
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onGetShareSuccess(LiveShareBean data) {
        LiveUiHelper.share(this,data);
    }
}
