/*
 * Score tab. It adds a score chooser and a batch chooser as child fragments. Its action button
 * reads the chosen batch and launches either a university-list request with the score origin or a
 * match-by-score request, depending on the attendance type. On the first opening, a guide popup is
 * scheduled before drawing, and a flag in the "keep" preferences stops it from appearing again.
 * initFragmentData asks RemarkPresenter for a remark, and onSubmitResult shows any non-empty
 * remark in specialKqTv.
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
import com.prinetra.university.common_work.router.MatchGradeRequest;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.ui.chooser.GradeBatchChooserFragment;
import com.prinetra.university.common_work.ui.chooser.GradeChooserFragment;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.binding.MatchGradeZjBinding;
import com.prinetra.university.component_match.ui.gradeadd.GradeSubmitView;
import com.prinetra.university.component_match.ui.presenter.RemarkPresenter;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class GradeZJFragment extends BaseMvpFragment implements GradeSubmitView {
    private static final String TAG = "MatchGradeZJFragment";
    private MatchGradeZjBinding binding;
    @Override
    public BasePresent initPresenter() {
        // initFragmentData casts the presenter to RemarkPresenter, which holds only while
        // newPresenter returns that type.
        return newPresenter();
    }

    public RemarkPresenter newPresenter() {
        return new RemarkPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        binding.setItem(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // Looks up the batch chooser by the class-name tag it is added under below; the
                // result is used without a null check, so the chooser must already be attached.
                GradeBatchChooserFragment fragment = FragmentHelper.findFragment(getChildFragmentManager(), R.id.layout_fragment_batch, GradeBatchChooserFragment.class.toString());
                // An empty batch shows an error toast and launches nothing.
                if (TextUtils.isEmpty(fragment.getValueText())){
                    DialogUtils.showToast(getActivity(), R.string.hp_grade_error_pc);
                }else {
                    // Attendance types 3 or 12 open the university list with the score origin;
                    // other types start the match-by-score request. Both carry the batch text.
                    if (CommonUtils.isAttendanceType3Or12(mActivity)){
                        ComponentLauncher.start(new ComponentRequest.UnivListRequest(fragment.getValueText(), Constants.OriginType.ORIGIN_SCORE, null));
                    }else {
                        ComponentLauncher.start(new MatchGradeRequest(fragment.getValueText()));
                    }

                }
            }
        });
        // Each child is tagged with its class's toString(); the click handler depends on this tag
        // to find the batch chooser.
        FragmentHelper.addFragment(getChildFragmentManager(), R.id.layout_fragment, GradeChooserFragment.class, null, GradeChooserFragment.class.toString());

        FragmentHelper.addFragment(getChildFragmentManager(), R.id.layout_fragment_batch, GradeBatchChooserFragment.class, null, GradeBatchChooserFragment.class.toString());


        SPUtils prefs = SPUtils.getInstance("keep");
        boolean isFirstOpen = prefs.getBoolean("is_first_open_grade", true);
        if (isFirstOpen) {
            // Deferred until just before the next draw, so the popup anchors to a root view that
            // has been laid out.
            runOnPreDraw(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showGuidePopup(mActivity, binding.getRoot(), R.drawable.guide_grade, SizeUtils.dp2px(25));
                }
            });
            // The flag is written as soon as the popup is scheduled, so the guide is tried only
            // once, even if it never shows.
            prefs.put("is_first_open_grade", false);
        }
    }


    @Override
    protected void initFragmentData() {
        ((RemarkPresenter) presenter).loadRemark(getContext());
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.match_fragment_match_grade_zj;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setDataBinding(View contentView) {
        // Must run before initViews, which dereferences binding.
        binding = (MatchGradeZjBinding) getContentViewByBinding(contentView);
    }


    @Override
    public void onSubmitResult(String remark) {
        // A null or empty remark leaves specialKqTv as the layout defines it.
        if (EmptyUtils.isNotEmpty(remark)){
            binding.specialKqTv.setVisibility(View.VISIBLE);
            binding.specialKqTv.setText(remark);
        }
    }
}
