/*
 * Performs the Butter Knife style view binding for CuccSimpleVipExitSuccessActivity. The
 * constructor resolves each annotated field by id under a root view and casts it to its declared
 * type. It gives the title bar back view and the bottom back button debounced click listeners that
 * forward to onViewClicked. unbind may be called only once, after construction, and nulls every
 * field and detaches both listeners.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class CuccSimpleVipExitSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private CuccSimpleVipExitSuccessActivity target;

    /**
     * References kept solely so unbind can detach their click listeners.
     */
    private View viewBack;
    private View viewBackBotton;

    @UiThread
    public CuccSimpleVipExitSuccessActivity_ViewBinding(CuccSimpleVipExitSuccessActivity target) {
        // The decor view is the lookup root, so each id below must be present in
        // activity_cucc_vip_exit_success.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CuccSimpleVipExitSuccessActivity_ViewBinding(final CuccSimpleVipExitSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a descriptive message if tvBack is absent, which surfaces a layout mismatch
        // as soon as binding runs.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
        viewBack = view;
        // The debounced listener ignores rapid repeat taps and passes the view to onViewClicked,
        // whose switch tells tvBack from tv_back_botton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rest are plain lookups with a type check and no listener; a wrong widget type in the
        // layout fails here.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvExitHint = Utils.findRequiredViewAsType(source, R.id.tv_exit_hint, "field 'mTvExitHint'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTimeWhenExit = Utils.findRequiredViewAsType(source, R.id.tv_time_when_exit, "field 'mTvTimeWhenExit'", TextView.class);
        // The bottom back button is bound even when initViews later sets it to GONE, so the id
        // must stay in the layout.
        view = Utils.findRequiredView(source, R.id.tv_back_botton, "field 'mTvBackBotton' and method 'onViewClicked'");
        target.mTvBackBotton = Utils.castView(view, R.id.tv_back_botton, "field 'mTvBackBotton'", TextView.class);
        viewBackBotton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CuccSimpleVipExitSuccessActivity target = this.target;
        // Throws on a second call, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBack = null;
        target.mIvClose = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mIvMenu = null;
        target.mTvMore = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvExitHint = null;
        target.mTvTime = null;
        target.mTvTimeWhenExit = null;
        target.mTvBackBotton = null;

        // Detaching the listeners releases the anonymous classes that hold the activity, then the
        // stored views are dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBackBotton.setOnClickListener(null);
        viewBackBotton = null;
    }
}
