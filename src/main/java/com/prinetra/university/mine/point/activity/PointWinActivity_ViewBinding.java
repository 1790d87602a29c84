/*
 * Binds PointWinActivity's views and clicks. The constructor finds the required title, more, point
 * text and list views, assigns them to the activity's fields, and attaches debouncing listeners to
 * the back, more and both challenge views; each listener forwards to the activity's onClick. Each
 * clicked view is also kept in a field of its own so unbind can later detach its listener. unbind
 * nulls the activity's fields and may run only once.
 */
package com.prinetra.university.mine.point.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointWinActivity_ViewBinding implements Unbinder {
    private PointWinActivity target;

    private View viewTvBack;
    private View viewTvMore;
    private View viewPointWin30;
    private View viewPointWin50;

    @UiThread
    public PointWinActivity_ViewBinding(PointWinActivity target) {
        // Binding against the decor view lets the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointWinActivity_ViewBinding(final PointWinActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        // tvMore is both a field and a click target, so one lookup serves the cast field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'mMoreTv' and method 'onClick'");
        target.mMoreTv = Utils.castView(view, R.id.tvMore, "field 'mMoreTv'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
        target.rv_pointWin = Utils.findRequiredViewAsType(source, R.id.rv_pointWin, "field 'rv_pointWin'", RecyclerView.class);
        // The back view and both challenge images have no field on the activity; they are looked
        // up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pointWin_30, "method 'onClick'");
        viewPointWin30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pointWin_50, "method 'onClick'");
        viewPointWin50 = view;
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
        PointWinActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mMoreTv = null;
        target.pointTv = null;
        target.rv_pointWin = null;

        // The listeners are removed so the views no longer hold debouncing listeners that
        // reference the activity.
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewPointWin30.setOnClickListener(null);
        viewPointWin30 = null;
        viewPointWin50.setOnClickListener(null);
        viewPointWin50 = null;
    }
}
