/*
 * Shows a screen with a title bar and two tabs whose selection swaps a fragment inside fl_content:
 * position 0 shows SuperVipDetailFragment and position 1 shows SuperVipQuestionFragment. initViews
 * builds the tabs and attaches the listener, then selects the first tab so the detail fragment
 * appears on open. The back arrow and the system back key both go through onBackPressed, which
 * calls SingleCall.advance before the activity closes. Activity results that arrive here are
 * forwarded only to the detail fragment, found by the same class-name tag that showFragment uses.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.mine.superVip.presenter.VipSimplePresent;
import com.prinetra.university.mine.superVip.fragment.SuperVipDetailFragment;
import com.prinetra.university.mine.superVip.fragment.SuperVipQuestionFragment;
import com.prinetra.university.mine.superVip.view.VipCaseView;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.valid.SingleCall;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class SuperVipActivity extends MyMvpActivity<VipCaseView, VipSimplePresent> implements VipCaseView {

    private static final String TAG = "SuperVipActivity";
    @BindView(R2.id.tvBack)
    TextView mTvBack;
    @BindView(R2.id.ivClose)
    ImageView mIvClose;
    @BindView(R2.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R2.id.tvMore)
    TextView mTvMore;
    @BindView(R2.id.tablayout)
    TabLayout mTablayout;
    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;


    @Override
    public VipSimplePresent initPresenter() {
        return new VipSimplePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_vip;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setOnResultToFragment(true);
        initTabs();
        //默认选中详情
        mTablayout.getTabAt(0).select();
        mTvTitle.setText(R.string.super_vip_one_to_one);
    }

    private void initTabs() {
        mTablayout.addTab(mTablayout.newTab().setCustomView(R.layout.item_tab_simple_110).setText("详情"));
        mTablayout.addTab(mTablayout.newTab().setCustomView(R.layout.item_tab_simple_110).setText("常见问题"));
        // The listener is attached after both tabs are added, so building the tabs shows no
        // fragment by itself; fragments appear only through the select() in initViews or a user
        // tap.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private TabLayout.Tab lastUnselectedTab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order above: 0 is the details tab and 1 is the
                // questions tab. Any other position shows nothing.
                switch (tab.getPosition()) {

                    case 0:
                        showFragment(SuperVipDetailFragment.class);
                        break;
                    case 1:
                        showFragment(SuperVipQuestionFragment.class);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                lastUnselectedTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already shown runs showFragment again for it, and this
                // is also the path the initial select() takes.
                onTabSelected(tab);
            }


        });
    }

    /**
     * The tag is clazz.toString(), e.g. "class
     * com.prinetra.university.mine.superVip.fragment.SuperVipDetailFragment". onActivityResult looks
     * the fragment up by this exact tag.
     */
    private void showFragment(Class<? extends Fragment> clazz) {
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fl_content, clazz,
                null, clazz.toString());
    }

    @Override
    public void initData() {

    }


    @Override
    public void onBackPressed() {
        // The back arrow calls onBackPressed too, so advance runs once for either back path, and
        // it runs before super.onBackPressed finishes the activity.
        SingleCall.getInstance().advance();
        super.onBackPressed();
    }

    @Override
    protected void initListener() {

    }


    @OnClick(R2.id.tvBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail fragment's tag is looked up, so the questions fragment never receives
        // results; if no fragment with that tag is found, the result is dropped.
        Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.fl_content, SuperVipDetailFragment.class.toString());
        DialogUtils.logDebug(TAG, "fragment:" + fragment);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
