/*
 * Shows a trial version of the score-raising screen. Three tabs switch the layout_fragment
 * container between the trial practice, video and past-exam fragments, and an open-VIP entry
 * starts SimpleVipActivity. Each time the screen resumes, it closes itself if isVip() reports
 * true, so coming back from the VIP screen as a VIP leaves this trial screen.
 */
package com.prinetra.university.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.ui.exam.presenter.ExamResultPresenter;
import com.prinetra.university.ui.exam.view.ExamResultView;
import com.prinetra.university.ui.exam.fragment.ExamOldTrialFragment;
import com.prinetra.university.ui.exam.fragment.ExamPracticeTrialFragment;
import com.prinetra.university.ui.exam.fragment.ExamVideoTrialFragment;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class ScoreRaiseTrialActivity extends MyMvpActivity<ExamResultView, ExamResultPresenter> implements ExamResultView {
    private final static String TAG = "ScoreRaiseTrialActivity";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabL_score)
    TabLayout tabL_score;

    @Override
    public ExamResultPresenter initPresenter() {
        return new ExamResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_raise_trial;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("高考提分");

        tabL_score.addTab(tabL_score.newTab().setCustomView(R.layout.item_tab_simple).setText("考点练习"));
        tabL_score.addTab(tabL_score.newTab().setCustomView(R.layout.item_tab_simple).setText("名师视频"));
        tabL_score.addTab(tabL_score.newTab().setCustomView(R.layout.item_tab_simple).setText("历年真题"));
        // Positions 0 to 2 map to the three trial fragments in the order the tabs were added; any
        // other position changes nothing.
        tabL_score.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        showFragment(ExamPracticeTrialFragment.class);
                        break;
                    case 1:
                        showFragment(ExamVideoTrialFragment.class);
                        break;
                    case 2:
                        showFragment(ExamOldTrialFragment.class);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting shows the same fragment again, and the first display depends on this
            // route.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
        // TabLayout already selected the first tab when it was added, before the listener existed.
        // This select() therefore counts as a reselect and reaches onTabSelected through
        // onTabReselected, which shows the practice fragment.
        tabL_score.getTabAt(0).select();
    }

    private void showFragment(Class<? extends Fragment> fragment) {
        // The tag is the class's toString(), for example "class " followed by the full class name,
        // so each fragment class keeps a single tag.
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, fragment, null, fragment.toString());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack, R.id.layout_openVIP})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.layout_openVIP) {
            // Started without waiting for a result; the VIP check in onResume covers the return.
            startActivity(new Intent(this, SimpleVipActivity.class));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, so a user who is already VIP is sent straight back.
        if (isVip()) {
            onBackPressed();
        }
    }

}
