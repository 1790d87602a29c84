/*
 * Binds a ChooseSearchActivity's views to its fields and routes clicks on the search,
 * history-clear and back views to its onClick; unbind undoes all of this. Each lookup throws if
 * the id is missing from the layout, and the message names the field or method that needed it. The
 * click listeners extend DebouncingOnClickListener, which ignores a second click that comes right
 * after the first.
 */
package com.prinetra.university.ui.choose.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.EditTextWithDel;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

public class ChooseSearchActivity_ViewBinding implements Unbinder {
    private ChooseSearchActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View viewSearchTv;
    private View viewHistoryClearTv;
    private View viewBackTv;

    @UiThread
    public ChooseSearchActivity_ViewBinding(ChooseSearchActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSearchActivity_ViewBinding(final ChooseSearchActivity target, View source) {
        this.target = target;

        View view;
        target.univSearchEt = Utils.findRequiredViewAsType(source, R.id.majorSearchEt, "field 'univSearchEt'", EditTextWithDel.class);
        // The view serves as both a field and a click source, so it is fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.majorSearchTv, "field 'univSearchTv' and method 'onClick'");
        target.univSearchTv = Utils.castView(view, R.id.majorSearchTv, "field 'univSearchTv'", TextView.class);
        viewSearchTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.univHistoryLayout = Utils.findRequiredViewAsType(source, R.id.majorHistoryLayout, "field 'univHistoryLayout'", LinearLayout.class);
        target.univHistoryList = Utils.findRequiredViewAsType(source, R.id.majorHistoryList, "field 'univHistoryList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.majorHistoryClearTv, "field 'univHistoryClearTv' and method 'onClick'");
        target.univHistoryClearTv = Utils.castView(view, R.id.majorHistoryClearTv, "field 'univHistoryClearTv'", TextView.class);
        viewHistoryClearTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.univResultList = Utils.findRequiredViewAsType(source, R.id.majorResultList, "field 'univResultList'", PullToRefreshListView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
        target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
        // The back view has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.backTv, "method 'onClick'");
        viewBackTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseSearchActivity target = this.target;
        // A second unbind fails, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind call fails fast.
        this.target = null;

        target.univSearchEt = null;
        target.univSearchTv = null;
        target.univHistoryLayout = null;
        target.univHistoryList = null;
        target.univHistoryClearTv = null;
        target.univResultList = null;
        target.mLayout = null;
        target.tipBar = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        viewSearchTv.setOnClickListener(null);
        viewSearchTv = null;
        viewHistoryClearTv.setOnClickListener(null);
        viewHistoryClearTv = null;
        viewBackTv.setOnClickListener(null);
        viewBackTv = null;
    }
}
