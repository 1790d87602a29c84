/*
 * Binds views and clicks for PointWin50Activity. The constructor looks up each required view in
 * the source view, assigns it to the activity's fields, and routes clicks on the back and exchange
 * views to the activity's onClick through debouncing listeners. unbind nulls those fields and
 * detaches the listeners. Because every lookup is required, binding needs the layout already in
 * place, and unbind may run only once.
 */
package com.prinetra.university.mine.point.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointWin50Activity_ViewBinding implements Unbinder {
    private PointWin50Activity target;

    private View viewTvBack;
    private View viewExchangeTv;

    @UiThread
    public PointWin50Activity_ViewBinding(PointWin50Activity target) {
        // The one-argument form binds against the window's decor view, so lookups search the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointWin50Activity_ViewBinding(final PointWin50Activity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
        target.layout_good = Utils.findRequiredView(source, R.id.layout_good, "field 'layout_good'");
        target.layout_like = Utils.findRequiredView(source, R.id.layout_like, "field 'layout_like'");
        target.layout_task = Utils.findRequiredView(source, R.id.layout_task, "field 'layout_task'");
        // exchangeTv is both a bound field and a click source, so the view is found once, cast for
        // the field, and kept in viewExchangeTv so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.exchangeTv, "field 'mExchangeTv' and method 'onClick'");
        target.mExchangeTv = Utils.castView(view, R.id.exchangeTv, "field 'mExchangeTv'", TextView.class);
        viewExchangeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The back view has no field on the activity; it is looked up only to receive clicks and
        // is kept in viewTvBack for unbind.
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointWin50Activity target = this.target;
        // target is nulled on the first unbind, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mIvCoupon = null;
        target.layout_good = null;
        target.layout_like = null;
        target.layout_task = null;
        target.mExchangeTv = null;
        target.tv_tip = null;

        // Removing the listeners drops the views' references to the debouncing listeners, which
        // call back into the activity.
        viewExchangeTv.setOnClickListener(null);
        viewExchangeTv = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
