/*
 * Shows the VIP landing screen, whose tab bar switches the content frame between a detail page, a
 * case page and a questions page. A user whose VIP has not expired is first sent to the opened-VIP
 * screen with request code 1008, and this activity is finished. initViews picks the detail
 * fragment class from the channel flag, builds the tabs and selects the first one so that fragment
 * appears. Pressing back, either from the title bar or from the system, advances the SingleCall
 * singleton before the normal back handling runs.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.mine.superVip.presenter.VipAuxPresenter;
import com.prinetra.university.mine.superVip.presenter.VipCodePresenter;
import com.prinetra.university.mine.superVip.fragment.CuccSimpleVipDetailFragment;
import com.prinetra.university.mine.superVip.fragment.SimpleVipCaseFragment;
import com.prinetra.university.mine.superVip.fragment.SimpleVipDetailFragment;
import com.prinetra.university.mine.superVip.fragment.SimpleVipQuestionFragment;
import com.prinetra.university.mine.superVip.view.VipLoadingView;
import com.prinetra.university.mine.superVip.view.VipTipView;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.vipnav.VipActivityLauncher;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class SimpleVipActivity extends MyMvpActivity<VipLoadingView, VipAuxPresenter> implements VipLoadingView {
    private static final String TAG = "SimpleVipActivity";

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
    @BindView(R.id.titleBar)
    AppBarLayout mTitleBar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    /**
     * Set in initViews before the tabs exist. Tab 0 reads it whenever it is selected.
     */
    private Class<? extends LegacyMvpFragment> defaultFragmentClass;

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_vip;
    }

    @Override
    public VipAuxPresenter initPresenter() {
        return new VipAuxPresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Execution carries on after finishPost(), so the tabs are still built for this instance.
        if (UserUtils.isVipNotExpired(this)) {
            VipActivityLauncher.startVipOpened(this, null, 1008);
            finishPost();
        }
        // Expert channels show CuccSimpleVipDetailFragment on the first tab, and all other
        // channels show SimpleVipDetailFragment.
        if (ChannelFlags.isExpert()) {
            defaultFragmentClass = CuccSimpleVipDetailFragment.class;
        } else {
            defaultFragmentClass = SimpleVipDetailFragment.class;
        }
        setOnResultToFragment(true);
        setupTabs();
        // TabLayout selects the first tab it adds before the listener is attached, so that
        // selection fires no callback. Calling select() here then goes through onTabReselected,
        // which forwards to onTabSelected and opens defaultFragmentClass.
        mTablayout.getTabAt(0).select();
        mTvTitle.setText(R.string.my_vip);
    }

    private void setupTabs() {
        mTablayout.addTab(mTablayout.newTab().setCustomView(R.layout.item_tab_simple_110).setText("详情"));
        mTablayout.addTab(mTablayout.newTab().setCustomView(R.layout.item_tab_simple_110).setText("案例"));
        mTablayout.addTab(mTablayout.newTab().setCustomView(R.layout.item_tab_simple_110).setText("常见问题"));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Only ever written by onTabUnselected; nothing in this listener reads it.
            private TabLayout.Tab lastUnselectedTab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0–2 match the order of the addTab calls above, so reordering those
                // tabs means changing these cases too.
                switch (tab.getPosition()) {
                    case 0:
                        openFragment(defaultFragmentClass);
                        break;
                    case 1:
                        openFragment(SimpleVipCaseFragment.class);
                        break;
                    case 2:
                        openFragment(SimpleVipQuestionFragment.class);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                lastUnselectedTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again reopens its fragment through the same path as a
                // fresh selection.
                onTabSelected(tab);
            }
        });
    }

    private void openFragment(Class<? extends Fragment> fragmentClazz) {
        // The tag comes from Class.toString(), for example "class ...SimpleVipCaseFragment". Each
        // fragment class therefore keeps one stable tag that FragmentHelper can find it by.
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fl_content, fragmentClazz, null, fragmentClazz.toString());
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // SingleCall is advanced before super.onBackPressed(), so this also happens when the
        // title-bar back button calls this method.
        SingleCall.getInstance().advance();
        super.onBackPressed();
    }
}
