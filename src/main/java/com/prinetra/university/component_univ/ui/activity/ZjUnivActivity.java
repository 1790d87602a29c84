/*
 * Detail screen for one university with a collect toggle and four tab pages. Loading runs as a
 * chain: initData asks the CollectPresenter for batches, onGetPiciSuccess stores them in piciMap
 * and asks whether the university is collected, and onCheckCollected records the answer, refreshes
 * the header and builds the tabs. The tabs therefore appear only after both answers arrive, and
 * each later collect re-check, such as the one from onActivityResult, builds them again. The right
 * header button flips the collected state through UniversityHttpApi and refreshes the header in
 * its success callback.
 */
package com.prinetra.university.component_univ.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.bean.EventBusEvent.UnivCollectEvent;
import com.prinetra.university.adapter.FragmentTitleAdapter;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_univ.ui.fragment.CommonEnrollFragment;
import com.prinetra.university.component_univ.ui.fragment.CommonRecruitFragment;
import com.prinetra.university.component_univ.ui.fragment.ZjUnivEnrollFragment;
import com.prinetra.university.component_univ.ui.fragment.ZjUnivRecruitFragment;
import com.prinetra.university.component_univ.ui.presenter.CollectPresenter;
import com.prinetra.university.component_univ.ui.view.BatchView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.UnivActivityZjBinding;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivImgFragment;
import com.prinetra.university.hp.univ.detail.UnivIntroFragment;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description : 高校库详情，可收藏，可查询本校高考批次分数、招生计划、招生代码
 */
public class ZjUnivActivity extends BaseMvpActivity<BatchView, CollectPresenter> implements BatchView {
    private static final String TAG = "ZjUnivActivity";
    private UnivActivityZjBinding binding;
    /**
     * Read from the "univ" extra in initViews; its cid keys every request here and its name titles
     * the header and the tab arguments.
     */
    private Univ univ;
    /**
     * Local copy of the collect state, set by onCheckCollected and by the collect and uncollect
     * success callbacks, and read by the right button to choose which call to make.
     */
    private boolean collected;
    /**
     * Null until onGetPiciSuccess runs; the tab bundle carries whatever this holds when
     * initDefaultView runs.
     */
    private HashMap<String, List<String>> piciMap;
    @Override
    public CollectPresenter initPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (UnivActivityZjBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.univ_activity_zj;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        univ = (Univ) getIntent().getSerializableExtra("univ");
        binding.setUniv(univ);

        binding.setViewModel(new HeaderViewModel.Builder()
                .setLeftText(univ.getName())
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View v) {
                        finishPost();
                    }
                })
                .setTextColor(R.color.white)
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View v) {
                        // Collected calls unCollectUnivDefault, otherwise collectUnivDefault; the
                        // flag and header change only inside performAction, not when the request
                        // is sent.
                        if (collected) {
                            UniversityHttpApi.unCollectUnivDefault(activity, univ.getCid(), false, new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    collected = false;
                                    updateCollectState();
                                }
                            }, v);
                        }
                        else {
                            UniversityHttpApi.collectUnivDefault(activity, univ.getCid(), false, new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    collected = true;
                                    updateCollectState();
                                }
                            }, v);
                        }

                    }
                })
                .build());


    }

    @Override
    public void initData() {
        // Starts the chain, passing the university cid and the "kq" preference, which defaults to
        // "15".
        presenter.loadBatches(this, univ.getCid(), ConfigPrefs.getInstance(this).getString("kq", "15"));
    }

    @Override
    public void onGetPiciSuccess(HashMap<String, List<String>> stringListHashMap) {
        this.piciMap = stringListHashMap;
        // The collect check runs only after batches arrive, so piciMap is already set when the
        // tabs are built.
        presenter.checkCollected(this, univ.getCid());
    }

    @Override
    public void onCheckCollected(boolean collected) {
        this.collected = collected;
        updateCollectState();
        // Each call creates fresh fragments and a new adapter, so tab pages reset whenever the
        // collect state is re-checked.
        initDefaultView(collected);
    }

    public boolean isCollected() {
        return collected;
    }


    private void updateCollectState() {
        // Posts a UnivCollectEvent on the default EventBus every time the state is applied,
        // whether it came from a check or a toggle.
        EventBus.getDefault().post(new UnivCollectEvent(collected));
        binding.getViewModel().setRightText(collected ? "已收藏" : "收藏");
        // The left icon switches between two drawables with the collect state.
        binding.getViewModel().setLeftIconRes(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
    }


    @Override
    public void initDefaultView(boolean newlyCollected) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", univ.getCid());
        bundle.putString("dx_name", univ.getName());
        // Fragments see the collect state as of this build; a later toggle does not change this
        // bundle.
        bundle.putBoolean("collected", newlyCollected);
        // HashMap is Serializable, so the whole map goes into the bundle.
        bundle.putSerializable("pici", piciMap);
        // Titles and fragments are appended in pairs so entry i of tabDatas names fragment i; the
        // order is enroll, intro, recruit, images.
        List<String> tabDatas = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        tabDatas.add(getString(R.string.univ_enroll));
        // isAttendanceType12 selects the Zj enroll and recruit fragments, otherwise the Common
        // ones; all four fragments share this one bundle.
        if (CommonUtils.isAttendanceType12(this)) {
            ZjUnivEnrollFragment fragment1 = new ZjUnivEnrollFragment();
            fragment1.setArguments(bundle);
            fragments.add(fragment1);
        }
        else {
            CommonEnrollFragment fragment1 = new CommonEnrollFragment();
            fragment1.setArguments(bundle);
            fragments.add(fragment1);
        }
        tabDatas.add(getString(R.string.univ_intro));
        UnivIntroFragment introFragment = new UnivIntroFragment();
        introFragment.setArguments(bundle);
        fragments.add(introFragment);
        tabDatas.add(getString(R.string.univ_recruit));
        if (CommonUtils.isAttendanceType12(this)) {
            ZjUnivRecruitFragment fragment3 = new ZjUnivRecruitFragment();
            fragment3.setArguments(bundle);
            fragments.add(fragment3);
        }
        else {
            CommonRecruitFragment fragment3 = new CommonRecruitFragment();
            fragment3.setArguments(bundle);
            fragments.add(fragment3);
        }

        tabDatas.add(getString(R.string.univ_img));
        UnivImgFragment fragment4 = new UnivImgFragment();
        fragment4.setArguments(bundle);
        fragments.add(fragment4);
        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, tabDatas);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK combined with request codes 3001 to 3005 triggers the re-check; other
        // results are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 3001:
                    case 3002:
                    case 3003:
                    case 3004:
                    case 3005:
                        // re-check the collect state
                        presenter.checkCollected(this, univ.getCid());
                        break;
                }
                break;
        }
    }

    @Override
    protected void initListener() {

    }
}
