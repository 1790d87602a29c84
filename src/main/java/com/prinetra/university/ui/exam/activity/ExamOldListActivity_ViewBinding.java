/*
 * Wires an ExamOldListActivity to its layout: the constructor looks up each view by id in a source
 * view, casts it, and stores it in the activity's package-visible fields. It also routes taps on
 * ivMenu, layout_drop_major and tvBack to the activity's onClickEvent. unbind reverses this by
 * clearing the fields and detaching the three listeners, and it may run only once per binding.
 */
package com.prinetra.university.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ExamOldListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value to detect a second call
     * and throw.
     */
    private ExamOldListActivity target;

    /**
     * The three clicked views are kept here so unbind can remove their listeners; tvBack has no
     * activity field, so this is its only reference.
     */
    private View viewIvMenu;

    private View viewLayoutDropMajor;

    private View viewTvBack;

    @UiThread
    public ExamOldListActivity_ViewBinding(ExamOldListActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamOldListActivity_ViewBinding(final ExamOldListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // findRequiredView throws when the id is absent; the quoted text only names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClickEvent'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        viewIvMenu = view;
        // ButterKnife's debouncing listener ignores further taps on any view until a posted
        // re-enable runs, so a fast double tap reaches onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_drop_major, "field 'layout_drop_major' and method 'onClickEvent'");
        target.layout_drop_major = view;
        viewLayoutDropMajor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        // Bound as a field only; no listener is attached here, so taps on it do not reach
        // onClickEvent through this binding.
        target.layout_drop_version = Utils.findRequiredView(source, R.id.layout_drop_version, "field 'layout_drop_version'");
        target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
        target.rv_olds = Utils.findRequiredViewAsType(source, R.id.rv_olds, "field 'rv_olds'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
        viewTvBack = view;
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
        ExamOldListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMenu = null;
        target.tvMore = null;
        target.layout_drop_major = null;
        target.layout_drop_version = null;
        target.layout_refreshLayout = null;
        target.rv_olds = null;

        viewIvMenu.setOnClickListener(null);
        viewIvMenu = null;
        viewLayoutDropMajor.setOnClickListener(null);
        viewLayoutDropMajor = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
