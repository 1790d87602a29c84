/*
 * Hosts a two-tab screen whose tabs swap a single frame container between a score-based fragment
 * (tab 0) and a rank-based fragment (tab 1). The tab labels depend on the attendance type that
 * CommonUtils reports. The tab listener is registered before any tab is added, so choosing a tab
 * during setup is enough to place the first fragment. One click callback on the binding handles
 * the back view. initViews uses the binding, so it relies on setContentViewByBinding having set it
 * first.
 */
package com.prinetra.university.component_match.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.binding.MatchMainZjBinding;
import com.prinetra.university.component_match.ui.gradeadd.GradeView;
import com.prinetra.university.component_match.ui.presenter.MatchPresenter;
import com.prinetra.university.component_match.ui.tabfragment.GradeZJFragment;
import com.prinetra.university.component_match.ui.tabfragment.RankZJFragment;
import com.prinetra.university.util.CommonUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class MatchMainZJActivity extends BaseMvpActivity<GradeView, MatchPresenter> implements GradeView {
    private static final String TAG = "MatchMainZJActivity";
    /**
     * Null until setContentViewByBinding runs; initViews dereferences it without a check.
     */
    private MatchMainZjBinding binding;
    @Override
    public MatchPresenter initPresenter() {
        return new MatchPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        // Keeps the binding for the given layout so that initViews can reach tabLayout and the
        // click callback.
        binding = bindLayout(layoutId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.match_activity_match_main_zj;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // One callback serves every view wired to commonClick in the layout; only the back view's
        // id does anything, and other ids are ignored.
        binding.setCommonClick(new ClickCallback() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tvBack) {
                    finish();
                }
            }
        });

        // Added before the tabs so that it already hears the first selection. TabLayout selects
        // the first tab added to an empty layout, which runs onTabSelected with position 0.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions match the order of the addTab calls below; a position other than 0 or
                // 1 leaves the container unchanged.
                switch (tab.getPosition()){
                    case 0:
                        showFragment(GradeZJFragment.class);
                        break;
                    case 1:
                        showFragment(RankZJFragment.class);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Every branch adds two tabs in the same order, score first and rank second, so positions
        // 0 and 1 always map to the two fragments; only the label strings vary.
        if (CommonUtils.isAttendanceType12(this)){
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.item_tab_simple).setText(R.string.match_grade));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.item_tab_simple).setText(R.string.match_rank));
        }else if (CommonUtils.isAttendanceType3(this)){
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.item_tab_simple).setText(R.string.hp_grade));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.item_tab_simple).setText(R.string.hp_rank_title));
        }else {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.item_tab_simple).setText(R.string.hp_grade));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.item_tab_simple).setText(R.string.hp_rank_title));
        }
        // If tab 0 is already selected from being added first, this call reaches onTabReselected,
        // which does nothing.
        binding.tabLayout.getTabAt(0).select();
    }

    /**
     * The tag comes from the class's toString(), so each fragment class has one stable tag inside
     * frame_layout.
     */
    private void showFragment(Class<? extends Fragment> fragment){
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.frame_layout, fragment, null, fragment.toString());
    }
}
