/*
 * Connects SimpleVipIsOpenedActivity's annotated fields and its click handler to the views in its
 * layout. The constructor finds each id under a root view, casts the result to the field's type
 * and assigns it to the activity. For the ten clickable ids it also keeps the view and attaches a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by clearing the
 * activity's fields, detaching the listeners and dropping its own references, so it can succeed
 * only once per binding.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SimpleVipIsOpenedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that bindings were
     * already cleared.
     */
    private SimpleVipIsOpenedActivity target;
    /**
     * These fields hold only the clickable views, so unbind can detach their listeners without
     * looking them up again. Views bound without a click handler get no such field.
     */
    private View viewTvBack;
    private View viewNceeGradeUp;
    private View viewEnrollProbability;
    private View viewForm;
    private View viewInteract;
    private View viewSuperVipBanner;
    private View viewServiceHint;
    private View viewCommonQuestion;
    private View viewCustomCenter;
    private View viewVipExit;

    @UiThread
    public SimpleVipIsOpenedActivity_ViewBinding(SimpleVipIsOpenedActivity target) {
        // Searches from the window's decor view, so each id may sit anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleVipIsOpenedActivity_ViewBinding(final SimpleVipIsOpenedActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView fails with this description when the id is missing, naming the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        // Utils.castView checks that the found view is a TextView before assigning it to the
        // activity's field.
        target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
        viewTvBack = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
        // clicks. They then reach the single onViewClicked handler, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTitle is bound without a listener because it is not in the activity's @OnClick list;
        // ivMenu, iv_head, tvMore, tv_name and tv_vip_time below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu'");
        target.mIvMenu = Utils.castView(view, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'mTvMore'");
        target.mTvMore = Utils.castView(view, R.id.tvMore, "field 'mTvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_time, "field 'mTvVipTime'");
        target.mTvVipTime = Utils.castView(view, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ncee_grade_up, "field 'mLlNceeGradeUp' and method 'onViewClicked'");
        target.mLlNceeGradeUp = Utils.castView(view, R.id.ll_ncee_grade_up, "field 'mLlNceeGradeUp'", LinearLayout.class);
        viewNceeGradeUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enroll_probability, "field 'mLlEnrollProbability' and method 'onViewClicked'");
        target.mLlEnrollProbability = Utils.castView(view, R.id.ll_enroll_probability, "field 'mLlEnrollProbability'", LinearLayout.class);
        viewEnrollProbability = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_form, "field 'mLlForm' and method 'onViewClicked'");
        target.mLlForm = Utils.castView(view, R.id.ll_form, "field 'mLlForm'", LinearLayout.class);
        viewForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_interact, "field 'mLlInteract' and method 'onViewClicked'");
        target.mLlInteract = Utils.castView(view, R.id.ll_interact, "field 'mLlInteract'", LinearLayout.class);
        viewInteract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_super_vip_banner, "field 'mIvSuperVipBanner' and method 'onViewClicked'");
        // No cast is needed because the activity field is declared as a plain View.
        target.mIvSuperVipBanner = view;
        viewSuperVipBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_hint, "field 'mRlServiceHint' and method 'onViewClicked'");
        target.mRlServiceHint = Utils.castView(view, R.id.rl_service_hint, "field 'mRlServiceHint'", RelativeLayout.class);
        viewServiceHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_common_question, "field 'mRlCommonQuestion' and method 'onViewClicked'");
        target.mRlCommonQuestion = Utils.castView(view, R.id.rl_common_question, "field 'mRlCommonQuestion'", RelativeLayout.class);
        viewCommonQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_custom_center, "field 'mRlCustomCenter' and method 'onViewClicked'");
        target.mRlCustomCenter = Utils.castView(view, R.id.rl_custom_center, "field 'mRlCustomCenter'", RelativeLayout.class);
        viewCustomCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view and the interact hint are bound for visibility changes only and get no
        // click listener.
        view = Utils.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
        target.mScrollview = Utils.castView(view, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_interact_hint, "field 'mLlInteractHint'");
        target.mLlInteractHint = Utils.castView(view, R.id.ll_interact_hint, "field 'mLlInteractHint'", LinearLayout.class);
        // The exit row is wired like the other clickable rows. On channels where initViews sets it
        // to GONE, it receives no clicks.
        view = Utils.findRequiredView(source, R.id.rl_vip_exit, "field 'mRlVipExit' and method 'onViewClicked'");
        target.mRlVipExit = Utils.castView(view, R.id.rl_vip_exit, "field 'mRlVipExit'", RelativeLayout.class);
        viewVipExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local, so the field can be cleared first and the local still used
        // to null the views.
        SimpleVipIsOpenedActivity target = this.target;
        // A second call to unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding onto views after unbinding.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mIvMenu = null;
        target.mIvHead = null;
        target.mTvMore = null;
        target.mTvName = null;
        target.mTvVipTime = null;
        target.mLlNceeGradeUp = null;
        target.mLlEnrollProbability = null;
        target.mLlForm = null;
        target.mLlInteract = null;
        target.mIvSuperVipBanner = null;
        target.mRlServiceHint = null;
        target.mRlCommonQuestion = null;
        target.mRlCustomCenter = null;
        target.mScrollview = null;
        target.mLlInteractHint = null;
        target.mRlVipExit = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // into the activity. This relies on the constructor having set all ten fields and on
        // unbind running only once.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewNceeGradeUp.setOnClickListener(null);
        viewNceeGradeUp = null;
        viewEnrollProbability.setOnClickListener(null);
        viewEnrollProbability = null;
        viewForm.setOnClickListener(null);
        viewForm = null;
        viewInteract.setOnClickListener(null);
        viewInteract = null;
        viewSuperVipBanner.setOnClickListener(null);
        viewSuperVipBanner = null;
        viewServiceHint.setOnClickListener(null);
        viewServiceHint = null;
        viewCommonQuestion.setOnClickListener(null);
        viewCommonQuestion = null;
        viewCustomCenter.setOnClickListener(null);
        viewCustomCenter = null;
        viewVipExit.setOnClickListener(null);
        viewVipExit = null;
    }
}
