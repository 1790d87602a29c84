/*
 * Shows either a collection screen or a browsing-history screen, chosen by the boolean "isCollect"
 * intent extra that goHere writes and initViews reads. Three tabs switch the single
 * layout_fragment container between the practice, video and past-exam fragments. The flag is
 * offered through the CollectView isCollect() method. Activity results are forwarded to the
 * fragment found in that container.
 */
package com.prinetra.university.ui.exam.activity;

import android.content.Context;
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
import com.prinetra.university.ui.exam.collect.CollectView;
import com.prinetra.university.ui.exam.presenter.ExamSimplePresenter;
import com.prinetra.university.ui.exam.fragment.ScoreCollectOldFragment;
import com.prinetra.university.ui.exam.fragment.ScoreCollectPraticeFragment;
import com.prinetra.university.ui.exam.fragment.ScoreCollectVideoFragment;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class ScoreRaiseCollectActivity extends MyMvpActivity<CollectView, ExamSimplePresenter> implements CollectView{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Read once in initViews. It defaults to true when the extra is absent, so a start without
     * goHere shows the collection.
     */
    private boolean collect;

    @Override
    public ExamSimplePresenter initPresenter() {
        return new ExamSimplePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_collect;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        collect = getIntent().getBooleanExtra("isCollect", true);
        // The title is the only visible difference this activity itself makes between the two
        // modes.
        tvTitle.setText(collect ? "收藏夹" : "最近浏览");

        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_tab_simple_2).setText("考点练习"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_tab_simple_2).setText("名师视频"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_tab_simple_2).setText("历年真题"));
        // Only a change of selection swaps the fragment; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // TabLayout selected the first tab as it was added, before this listener existed, so the
        // listener never saw that selection; the first fragment is shown directly to match it.
        showFragment(0);
    }

    /**
     * Index 0 shows practice, 1 shows video, and any other value falls through to the past-exam
     * fragment. Each fragment is tagged with its class string.
     */
    private void showFragment(int index) {
        if (index == 0) {
            FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, ScoreCollectPraticeFragment.class, null, ScoreCollectPraticeFragment.class.toString());
        } else if (index == 1) {
            FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, ScoreCollectVideoFragment.class, null, ScoreCollectVideoFragment.class.toString());
        } else {
            FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, ScoreCollectOldFragment.class, null, ScoreCollectOldFragment.class.toString());
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tvBack) {
            onBackPressed();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Returns the flag read in initViews; it is false only when the screen was opened for history.
     */
    @Override
    public boolean isCollect() {
        return collect;
    }

    /**
     * The extra key written here must match the key initViews reads, or the screen always opens in
     * collection mode.
     */
    public static void goHere(Context context, boolean collect) {
        Intent intent = new Intent(context, ScoreRaiseCollectActivity.class);
        intent.putExtra("isCollect", collect);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is looked up in layout_fragment with an empty tag, and the result is
        // forwarded only when one is found.
        Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.layout_fragment, "");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
