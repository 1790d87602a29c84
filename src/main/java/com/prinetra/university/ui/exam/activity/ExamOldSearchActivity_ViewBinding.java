/*
 * Attaches an ExamOldSearchActivity to its layout: it looks up five required views by id and
 * assigns them to the activity's fields. It then sends taps on tvBack and tv_toSearch to
 * onClickEvent through debouncing listeners. unbind nulls those fields and removes both listeners,
 * and it throws if called again.
 */
package com.prinetra.university.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ExamOldSearchActivity_ViewBinding implements Unbinder {
    private ExamOldSearchActivity target;

    /**
     * Held only so unbind can detach the listeners; neither button has a field on the activity.
     */
    private View viewTvBack;

    private View viewTvToSearch;

    @UiThread
    public ExamOldSearchActivity_ViewBinding(ExamOldSearchActivity target) {
        // Uses the window's decor view as the search root, so call it only after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamOldSearchActivity_ViewBinding(final ExamOldSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when its id is missing, so the
        // layout must contain all seven ids used here.
        target.layout_search = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
        target.layout_record = Utils.findRequiredView(source, R.id.layout_record, "field 'layout_record'");
        target.rv_record_olds = Utils.findRequiredViewAsType(source, R.id.rv_record_olds, "field 'rv_record_olds'", RecyclerView.class);
        target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
        target.rv_search_olds = Utils.findRequiredViewAsType(source, R.id.rv_search_olds, "field 'rv_search_olds'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toSearch, "method 'onClickEvent'");
        viewTvToSearch = view;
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
        ExamOldSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind sees null and throws.
        this.target = null;

        target.layout_search = null;
        target.layout_record = null;
        target.rv_record_olds = null;
        target.layout_refreshLayout = null;
        target.rv_search_olds = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvToSearch.setOnClickListener(null);
        viewTvToSearch = null;
    }
}
