/*
 * Shows the user's stored score, a region derived from another stored value and a subject label,
 * and opens a grade-management screen through a component call when tapped. refreshInfo reads
 * these values from ConfigPrefs and runs both when the views are built and on every GradeEvent on
 * the main thread. When the arguments carry CHECK_VIP true, a tap first passes through checkVip.
 * That check lets the call through only for an active, unexpired VIP and otherwise offers to open
 * SimpleVipActivity.
 */
package com.prinetra.university.common_work.ui.chooser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.GradeChooserBinding;
import com.prinetra.university.common_work.bean.eventbus.GradeEvent;
import com.prinetra.university.common_work.ui.presenter.UnivListPresenter;
import com.prinetra.university.common_work.ui.view.SubjectSelectView;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.Validator;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 成绩选择控件;CHECK_VIP: 是否验证vip状态;默认为false
 */
public class GradeChooserFragment extends BaseMvpFragment implements SubjectSelectView {
    private static final String TAG = "GradeChooserFragment";
    private GradeChooserBinding binding;

    @Override
    public BasePresent initPresenter() {
        return newPresenter();
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(GradeEvent event) {
        refreshInfo();
    }

    public UnivListPresenter newPresenter() {
        return new UnivListPresenter();
    }

    /**
     * Runs a single validator through SingleCall and returns true only when advance() reports
     * SUCCESS. The validator holds when UserUtils reports the user as VIP and not expired. Its
     * handleFailure shows a confirm dialog whose confirm action starts SimpleVipActivity and
     * returns true.
     */
    public boolean checkVip() {
        // Captured once, so the anonymous validator and dialog callbacks all use the same context.
        final Context context = getContext();
        return SingleCall.getInstance()
                .addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {

                    }
                })
                .addValidator(new Validator() {
                    @Override
                    public boolean isSatisfied() {
                        return UserUtils.isVip(context) && !UserUtils.isVipExpired(context);
                    }

                    @Override
                    public void handleFailure() {
                        DialogUtils.showConfirmDialog(context, "", "开通VIP后可模拟填报志愿表", new BoolChecker() {
                            @Override
                            public boolean checkValid() {
                                startActivity(new Intent(context, SimpleVipActivity.class));
                                return true;
                            }
                        }, null);
                    }
                }).advance() == SingleCall.CallbackType.SUCCESS;
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.setGrade(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // Short-circuit order matters: with no arguments, or with CHECK_VIP absent or
                // false, the component is called directly, and checkVip with its possible dialog
                // runs only when CHECK_VIP is true.
                if (getArguments() == null
                        || !getArguments().getBoolean("CHECK_VIP")
                        || checkVip()) {
                    // The component is addressed by name and action and called asynchronously,
                    // with its callback delivered on the main thread.
                    CC.obtainBuilder("component_match")
                            .setActionName("action_match_grade_mgr")
                            .build()
                            .callAsyncCallbackOnMainThread(new IComponentCallback() {
                                @Override
                                public void onResult(CC cc, CCResult result) {
                                    result.isSuccess();
                                }
                            });
                }
            }
        });
        // Fills the texts right after the click handler is bound, so stored values show before any
        // GradeEvent arrives.
        refreshInfo();

    }

    private void refreshInfo() {
        // Values are read as strings with fallbacks: a missing kf shows 600, and a missing kq
        // passes 15 to codeToRegionName.
        String score = ConfigPrefs.getInstance(getActivity()).getString("kf", "600");
        String rankValue = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
        // Attendance types 3 and 12 show the stored subject text, falling back to 未选科; other types
        // convert the stored wl code, default 1, with getWenliName.
        String subjectText = CommonUtils.isAttendanceType3Or12(getContext()) ? ConfigPrefs.getInstance(getActivity()).getString("subject", "未选科") : CommonUtils.getWenliName(ConfigPrefs.getInstance(getActivity()).getString("wl", "1"));
        binding.userGradeProTv.setText(CommonUtils.codeToRegionName(rankValue));
        binding.userGradeWlTv.setText(subjectText);
        binding.userGradeScoreTv.setText(score);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.common_fragment_grade_chooser;
    }

    @Override
    protected void setDataBinding(View inflate) {
        binding = (GradeChooserBinding) getContentViewByBinding(inflate);
    }
}
