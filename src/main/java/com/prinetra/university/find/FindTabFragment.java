/*
 * Hosts the Find section: a three-tab TabLayout that swaps child fragments into
 * findFragmentLayout, plus two buttons that need a login first. Each tab position maps to one
 * fragment class, and FragmentHelper shows it under its class string as tag. Reselecting a tab
 * looks up each child by that tag and posts a FindRefreshEvent if it is visible. The button
 * handlers share pendingIntent with onActivityResult, which starts it after a 1001 result with
 * RESULT_OK. The root view is kept across view recreations, and on reuse the current tab is
 * selected again.
 */
package com.prinetra.university.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.FindRefreshEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.recomment.FindRecommendFragment;
import com.prinetra.university.find.topic.FindTopicFragment;
import com.prinetra.university.find.update.FindPublishActivity;
import com.prinetra.university.find.update.FindUpdateGeneralActivity;
import com.prinetra.university.hp.subject.fragment.SubjectFragment;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

import org.simple.eventbus.EventBus;

/**
 * Description：发现板块Fragment
 */
public class FindTabFragment extends LegacyFragment {
    private final static String TAG = "FindTabFragment";
    @BindView(R.id.tabL_find)
    TabLayout tabL_find;
    @BindView(R.id.top_view)
    Toolbar mTopView;

    /**
     * Refreshed on every onCreateView, but the tab code calls getChildFragmentManager directly.
     */
    FragmentManager childFragmentManager;
    private View rootView;
    private boolean initialized;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        childFragmentManager = getChildFragmentManager();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_find, container, false);
            // Must be set before initTabs, which returns early while it is false.
            initialized = true;
            initTabs();
        } else {
            // Calling select on the tab that is already selected makes TabLayout fire
            // onTabReselected. That shows the child again and may post a refresh.
            updateSelectedTab();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    //重新选中当前tab
    private void updateSelectedTab() {
        // A tab must already be selected; initTabs ensures this by selecting tab 0.
        TabLayout.Tab tabByPosition = tabL_find.getTabAt(tabL_find.getSelectedTabPosition());
        tabByPosition.select();
    }

    private void initTabs() {
        setOnResultToFragment(true);
        if (!initialized) return;
        // Binding must happen before the TabLayout is touched below.
        ButterKnife.bind(this, rootView);

        // The order of these three addTab calls fixes positions 0, 1 and 2 used in onTabSelected.
        // Adding the first tab also selects it, before any listener is attached.
        tabL_find.addTab(tabL_find.newTab().setCustomView(R.layout.item_tab_simple).setText("动态"));
        tabL_find.addTab(tabL_find.newTab().setCustomView(R.layout.item_tab_simple).setText("话题"));
        tabL_find.addTab(tabL_find.newTab().setCustomView(R.layout.item_tab_simple).setText("专题"));

        tabL_find.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private TabLayout.Tab selectedTab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A position other than 0, 1 or 2 shows nothing.
                switch (tab.getPosition()) {
                    case 0:
                        switchFragment(FindRecommendFragment.class);
                        break;
                    case 1:
                        switchFragment(FindTopicFragment.class);
                        break;
                    case 2:
                        switchFragment(SubjectFragment.class);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectedTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Shows the tab's child again, then looks up each child by its class-string tag. A
                // FindRefreshEvent is posted for any child that is currently visible.
                onTabSelected(tab);
                Fragment fragment = FragmentHelper.findFragment(getChildFragmentManager(), R.id.findFragmentLayout, FindRecommendFragment.class.toString());
                if (fragment != null && fragment instanceof FindRecommendFragment && fragment.isVisible()) {
                    EventBus.getDefault().post(new FindRefreshEvent());
                }
                Fragment fragment2 = FragmentHelper.findFragment(getChildFragmentManager(), R.id.findFragmentLayout, FindTopicFragment.class.toString());
                if (fragment2 != null && fragment2 instanceof FindTopicFragment && fragment2.isVisible()) {
                    EventBus.getDefault().post(new FindRefreshEvent());
                }
                Fragment fragment3 = FragmentHelper.findFragment(getChildFragmentManager(), R.id.findFragmentLayout, SubjectFragment.class.toString());
                if (fragment3 != null && fragment3 instanceof SubjectFragment && fragment3.isVisible()) {
                    EventBus.getDefault().post(new FindRefreshEvent());
                }
            }
        });
        // Tab 0 is already selected at this point, so this fires onTabReselected. That handler
        // calls onTabSelected, which is what shows the first child fragment.
        tabL_find.getTabAt(0).select();
    }

    /**
     * Written by the button handlers and read by onActivityResult, which clears it after starting
     * it.
     */
    private Intent pendingIntent;

    @OnClick({R.id.tv_follow, R.id.tv_publish})
    public void onClick(View view) {

        //登录验证通过后再执行回调
        switch (view.getId()) {
            case R.id.tv_follow:
                // Here the intent is created only inside the callback, so pendingIntent stays as
                // it was until validation finishes.
                SingleCall.getInstance()
                        .addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                pendingIntent = new Intent(getActivity(), FindUpdateGeneralActivity.class);
                                startActivity(pendingIntent);
                            }
                        })
                        .addValidator(new LoginValidator(getActivity()))
                        .advance();
                break;
            case R.id.tv_publish:
                // Unlike follow, the intent is stored before validation, so a later 1001 RESULT_OK
                // result can start it even if the callback has not run.
                pendingIntent = new Intent(getActivity(), FindPublishActivity.class);
                SingleCall.getInstance()
                        .addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                startActivity(pendingIntent);
                            }
                        })
                        .addValidator(new LoginValidator(getActivity()))
                        .advance();
                break;
        }

    }

    private void switchFragment(Class<? extends Fragment> cls) {
        // The tag is cls.toString(), for example "class " plus the full class name, which is the
        // same string onTabReselected searches for.
        FragmentHelper.showFragment(getChildFragmentManager(), R.id.findFragmentLayout, cls, null, cls.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "resultCode:" + resultCode + ",requestCode" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Starts the pending intent once and then clears it, so a repeated result does not start
        // it again.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (pendingIntent != null) {
                startActivity(pendingIntent);
                pendingIntent = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected void initImmersionBarNoNav() {
        super.initImmersionBarNoNav();
        // Any exception from setting up the title bar is printed instead of thrown, so the
        // fragment keeps running without it.
        try {
            immersionBar.titleBar(mTopView).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isNoNavBarImmersion() {
        return true;
    }
}
