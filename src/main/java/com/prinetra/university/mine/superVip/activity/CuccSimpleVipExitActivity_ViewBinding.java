/*
 * Binds the views of CuccSimpleVipExitActivity by id in Butter Knife style. The constructor looks
 * up every annotated view under a root view, assigns it to the matching field, and attaches
 * debounced click listeners to the two clickable views, both routed to onViewClicked. unbind
 * reverses this. It must run once, after binding, and clears the fields and listeners so the views
 * no longer reach the activity.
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

public class CuccSimpleVipExitActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which also serves as the marker that unbind
     * has already run.
     */
    private CuccSimpleVipExitActivity target;

    /**
     * Kept only so unbind can remove the listeners from these two views.
     */
    private View viewBack;
    private View viewVipExit;

    @UiThread
    public CuccSimpleVipExitActivity_ViewBinding(CuccSimpleVipExitActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CuccSimpleVipExitActivity_ViewBinding(final CuccSimpleVipExitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method if the id is missing
        // from the layout, so a renamed layout id breaks binding at startup.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
        viewBack = view;
        // The debouncing listener drops rapid repeat taps before handing the click to
        // onViewClicked, which then tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound without listeners; findRequiredViewAsType combines the lookup and
        // the type-checked cast.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTimeWhenExit = Utils.findRequiredViewAsType(source, R.id.tv_time_when_exit, "field 'mTvTimeWhenExit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_exit, "field 'mTvVipExit' and method 'onViewClicked'");
        target.mTvVipExit = Utils.castView(view, R.id.tv_vip_exit, "field 'mTvVipExit'", TextView.class);
        viewVipExit = view;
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
        CuccSimpleVipExitActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBack = null;
        target.mIvClose = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mIvMenu = null;
        target.mTvMore = null;
        target.mIvHead = null;
        target.tv_user_name = null;
        target.mTvPhone = null;
        target.mTvTime = null;
        target.mTvTimeWhenExit = null;
        target.mTvVipExit = null;

        // Removing the listeners drops the anonymous classes that capture the activity, then the
        // view references are released.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewVipExit.setOnClickListener(null);
        viewVipExit = null;
    }
}
