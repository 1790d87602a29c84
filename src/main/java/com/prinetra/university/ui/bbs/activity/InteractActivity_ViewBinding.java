/*
 * Binds InteractActivity's annotated fields and click handler to the views under a root. The
 * one-argument constructor uses the activity window's decor view as that root. The two-argument
 * constructor looks up each view by id, assigns the matching field, and routes clicks on tvBack,
 * tvMore and btn_send to onClickEvent. Every view is required, so a missing id or wrong view type
 * fails during binding, with the field named in the message. unbind undoes this exactly once: it
 * nulls the fields, removes the three listeners, and throws if it is called again.
 */
package com.prinetra.university.ui.bbs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class InteractActivity_ViewBinding implements Unbinder {
    private InteractActivity target;

    /**
     * These references are kept apart from the target's fields so that unbind can still remove the
     * listeners after those fields are nulled. btn_send has no field on the activity, so
     * viewBtnSend is its only reference here.
     */
    private View viewTvBack;
    private View viewBtnSend;
    private View viewTvMore;

    @UiThread
    public InteractActivity_ViewBinding(InteractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractActivity_ViewBinding(final InteractActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClickEvent'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks, so a quick
        // double tap calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClickEvent'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.rv_interact = Utils.findRequiredViewAsType(source, R.id.rv_interact, "field 'rv_interact'", RecyclerView.class);
        target.layout_input = Utils.findRequiredView(source, R.id.layout_input, "field 'layout_input'");
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickEvent'");
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws instead of touching the views again.
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.tvMore = null;
        target.rv_interact = null;
        target.layout_input = null;
        target.et_input = null;

        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
