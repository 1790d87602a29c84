/*
 * Shows the ranking the user has saved in ConfigPrefs, together with a region name and a subject
 * label, and keeps it current. refreshRankInfo reads the stored values and writes them into the
 * bound text views. It runs once in initViews and again on the main thread whenever a RankEvent
 * arrives on the event bus. Tapping the rank area makes an asynchronous component call to the
 * rank-management action of component_match, and its result is delivered on the main thread.
 */
package com.prinetra.university.common_work.ui.chooser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.RankChooserBinding;
import com.prinetra.university.common_work.bean.eventbus.RankEvent;
import com.prinetra.university.common_work.ui.presenter.MajorDetailPresenter;
import com.prinetra.university.common_work.ui.view.UnivSelectView;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 类描述：显示已保存的排名信息
 */

public class RankChooserFragment extends BaseMvpFragment implements UnivSelectView {

    private final static String TAG = "RankChooserFragment";

    /**
     * Assigned in setDataBinding; initViews and refreshRankInfo dereference it, so they rely on
     * that having run first.
     */
    private RankChooserBinding binding;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    /**
     * Runs on the main thread so refreshRankInfo may touch views; the event's contents are not
     * read, it only triggers a fresh read of the stored values.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(RankEvent event) {
        refreshRankInfo();
    }

    public MajorDetailPresenter createPresenter() {
        return new MajorDetailPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.setRank(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // 打开排名管理组件
                com.billy.cc.core.component.CC.obtainBuilder("component_match")
                        .setActionName("COMPONENT_MATCH_ACTION_RANK_MGR")
                        .build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(com.billy.cc.core.component.CC cc, com.billy.cc.core.component.CCResult result) {
                        result.isSuccess();
                    }
                });
            }
        });
        // Fills the views once at creation, before any RankEvent has arrived.
        refreshRankInfo();
    }

    private void refreshRankInfo() {
        String ranking = ConfigPrefs.getInstance(getActivity()).getString("ranking", "");
        // Starts empty so the no-ranking branch writes an empty string into the score view.
        String ljfs = "";
        // With no stored ranking only the score view is cleared; the region and subject views keep
        // whatever text they already had.
        if (TextUtils.isEmpty(ranking)) {
            binding.userGradeScoreTv.setText(ljfs);
        } else {
            String grade = ConfigPrefs.getInstance(getActivity()).getString("", "15");
            // For attendance type 3 or 12 the label is the stored subject_rank string; otherwise a
            // stored subject code, defaulting to 1, is turned into a label by getWenliName.
            if (CommonUtils.isAttendanceType3Or12(getContext())) {
                ljfs = ConfigPrefs.getInstance(getActivity()).getString("subject_rank", "");
            } else {
                String subjectCode = ConfigPrefs.getInstance(getActivity()).getString("", "1");
                ljfs = CommonUtils.getWenliName(subjectCode);
            }
            // The stored grade value is a region code, shown through codeToRegionName.
            binding.userGradeProTv.setText(CommonUtils.codeToRegionName(grade));
            binding.userGradeWlTv.setText(ljfs);
            binding.userGradeScoreTv.setText(ranking);
        }
    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (RankChooserBinding) getContentViewByBinding(contentView);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.common_fragment_rank_chooser;
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

}
