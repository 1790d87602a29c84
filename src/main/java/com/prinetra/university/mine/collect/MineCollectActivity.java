/*
 * Screen that shows the user's collections as seven tabs over a ViewPager. Each tab is a fragment
 * built in initTabs and held in fragments in tab order. That list is the shared state:
 * onActivityResult and initData reach into it to call reload on a fragment that extends
 * MineCollectAbstractFragment, but only while that fragment is visible. Tapping the back view
 * finishes the activity.
 */
package com.prinetra.university.mine.collect;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinetra.university.adapter.FragmentTitleAdapter;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 * 收藏
 *
 */
public class MineCollectActivity extends MyActivity implements DataInitListener {
    private static final String LOG_TAG = "MineCollectActivity";
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Index order matters here, because onActivityResult addresses tabs by position: 4 is
     * UpdateCollectFragment and 5 is TopicCollectFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void myInit() {
        initTabs();
        initReserved();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mine_collect;
    }

    private void initReserved(){
    }
    private void initTabs() {
        // Binding must come before tvTitle, vp and mTabLayout are used below, since they are null
        // until then.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.mine_collect);
        // titles and fragments are appended in pairs, so each title lines up with the fragment at
        // the same index.
        List<String> titles = new ArrayList<>();

        titles.add("大学");
        fragments.add(new UnivCollectFragment());

        titles.add("专业");
        fragments.add(new MajorCollectFragment());

        titles.add("选科");
        fragments.add(new ChooseUnivCollectFragment());

        titles.add("高职");
        fragments.add(new MineCollectCollegeFragment());

        titles.add("动态");
        fragments.add(new UpdateCollectFragment());

        titles.add("话题");
        fragments.add(new TopicCollectFragment());

        titles.add("专题");
        fragments.add(new SubjectCollectFragment());

        // The adapter receives this same list, so a tab position and a fragments index refer to
        // the same fragment.
        FragmentTitleAdapter fragmentTitle = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentTitle);
        mTabLayout.setViewPager(vp);
    }

    @OnClick({R.id.tvBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Only RESULT_OK is handled; any other result does nothing beyond the log line.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // 2006 reloads the topic tab at index 5 and 2005 reloads the update tab at
                    // index 4. The instanceof check skips a fragment that doesn't extend
                    // MineCollectAbstractFragment, and isVisible skips a tab that isn't on screen.
                    case 2006: {
                        Fragment fragment = fragments.get(5);
                        if (fragment != null && fragment instanceof MineCollectAbstractFragment && fragment.isVisible()) {
                            ((MineCollectAbstractFragment) fragment).reload();
                        }
                        break;
                    }
                    case 2005: {
                        Fragment fragment = fragments.get(4);
                        if (fragment != null && fragment instanceof MineCollectAbstractFragment && fragment.isVisible()) {
                            ((MineCollectAbstractFragment) fragment).reload();
                        }
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void initData(boolean isShowProgress) {
        // Reloads only the first visible fragment that extends MineCollectAbstractFragment and
        // then stops; hidden tabs keep their data until they are refreshed themselves.
        if (fragments!=null&&fragments.size()>0){
            for (Fragment fragment: fragments) {
                if (fragment!= null && fragment instanceof MineCollectAbstractFragment && fragment.isVisible()){
                    ((MineCollectAbstractFragment) fragment).reload();
                    break;
                }
            }
        }
    }
}
