/*
 * Rank tab. It adds a rank chooser and a rank batch chooser as child fragments. Its action button
 * first requires a stored "ranking" value in ConfigPrefs, then a chosen batch, and shows a
 * different toast when either is missing. With both present, it launches a university-list request
 * with the rank origin for attendance types 3 or 12, or a match-by-rank request otherwise. A
 * one-time guide popup is controlled by its own flag in the "keep" preferences.
 * RemarkInfoPresenter is asked for a remark, and onScoreLoaded shows any non-empty remark.
 */
package com.prinetra.university.component_match.ui.tabfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.router.ComponentLauncher;
import com.prinetra.university.common_work.router.MatchRankRequest;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.ui.chooser.GradeChooserFragment;
import com.prinetra.university.common_work.ui.chooser.RankBatchChooserFragment;
import com.prinetra.university.common_work.ui.chooser.RankChooserFragment;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.binding.MatchRankZjBinding;
import com.prinetra.university.component_match.ui.gradeadd.GradeScoreView;
import com.prinetra.university.component_match.ui.presenter.RemarkInfoPresenter;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class RankZJFragment extends BaseMvpFragment implements GradeScoreView {
    private static final String TAG = "MatchRankZJFragment";
    private MatchRankZjBinding binding;



    @Override
    public BasePresent initPresenter() {
        // initFragmentData casts the presenter to RemarkInfoPresenter, so newPresenter must keep
        // returning that type.
        return newPresenter();
    }

    public RemarkInfoPresenter newPresenter() {
        return new RemarkInfoPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        binding.setItem(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // Uses the rank batch chooser's class-name tag from the addFragment call below;
                // the chooser must be attached, since fragment is used without a null check.
                RankBatchChooserFragment fragment = FragmentHelper.findFragment(getChildFragmentManager(), R.id.layout_fragment_batch, RankBatchChooserFragment.class.toString());
                // The ranking check comes first. With no stored ranking, the "add new" toast
                // appears even when a batch is chosen, and nothing is launched.
                if (TextUtils.isEmpty(ConfigPrefs.getInstance(getActivity()).getString("ranking", ""))){
                    DialogUtils.showToast(getActivity(), R.string.match_rank_add_new);
                }else {
                    // With a ranking stored but no batch chosen, the batch error toast shared with
                    // the score tab is shown.
                    if (!TextUtils.isEmpty(fragment.getValueText())) {
                        // Same split as the score tab, but with the rank origin and
                        // MatchRankRequest; both receive the batch text.
                        if (CommonUtils.isAttendanceType3Or12(mActivity)){
                            ComponentLauncher.start(new ComponentRequest.UnivListRequest(fragment.getValueText(), Constants.OriginType.ORIGIN_RANK, null));
                        }else {
                            ComponentLauncher.start(new MatchRankRequest(fragment.getValueText()));
                        }

                    } else {
                        DialogUtils.showToast(getActivity(), R.string.hp_grade_error_pc);
                    }
                }

            }
        });
        // The rank chooser is added under GradeChooserFragment's class-name tag, so any lookup of
        // it must use that tag.
        FragmentHelper.addFragment(getChildFragmentManager(), R.id.layout_fragment, RankChooserFragment.class, null, GradeChooserFragment.class.toString());

        FragmentHelper.addFragment(getChildFragmentManager(), R.id.layout_fragment_batch, RankBatchChooserFragment.class, null, RankBatchChooserFragment.class.toString());

        SPUtils prefs = SPUtils.getInstance("keep");
        // This flag is separate from the score tab's flag, so each tab shows its own guide once.
        boolean isFirstOpen = prefs.getBoolean("is_first_open_rank", true);
        if (isFirstOpen){
            // Runs before the next draw so that the popup anchors to a root view that has been
            // laid out.
            runOnPreDraw(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showGuidePopup(mActivity, binding.getRoot(), R.drawable.guide_rank, SizeUtils.dp2px(25));
                }
            });
            // Cleared right after scheduling; the guide is tried at most once, even if the popup
            // never appears.
            prefs.put("is_first_open_rank", false);
        }

    }



    @Override
    protected void initFragmentData() {
        ((RemarkInfoPresenter) presenter).loadRemark(getContext());
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.match_fragment_match_rank_zj;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setDataBinding(View contentView) {
        // Must run before initViews, which dereferences binding.
        binding = (MatchRankZjBinding) getContentViewByBinding(contentView);
    }


    @Override
    public void onScoreLoaded(String remark) {
        // A null or empty remark leaves specialKqTv untouched, so it stays as the layout defines
        // it.
        if (EmptyUtils.isNotEmpty(remark)){
            binding.specialKqTv.setVisibility(View.VISIBLE);
            binding.specialKqTv.setText(remark);
        }
    }
}
