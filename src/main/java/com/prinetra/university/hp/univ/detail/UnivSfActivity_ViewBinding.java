/*
 * Connects UnivSfActivity's @BindView fields and its @OnClick handler to views in the activity's
 * layout, and undoes both on unbind. The constructor finds each required view by id. For tvBack
 * and tvMore it also installs a DebouncingOnClickListener that forwards the click to
 * target.onClick, and keeps those views so unbind can remove the listeners.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UnivSfActivity_ViewBinding implements Unbinder {
    private UnivSfActivity target;

    /**
     * Kept only so unbind can detach the click listener; null after unbind.
     */
    private View tvBackView;

    private View tvMoreView;

    @UiThread
    public UnivSfActivity_ViewBinding(UnivSfActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnivSfActivity_ViewBinding(final UnivSfActivity target, View source) {
        this.target = target;

        View view;
        target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just passed
        // on, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
        target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    }

    @CallSuper
    @Override
    public void unbind() {
        UnivSfActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mBackTv = null;
        target.mTitleTv = null;
        target.tvMore = null;
        target.subTitleTv = null;
        target.tipTv = null;
        target.tipBar = null;

        // Clearing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
