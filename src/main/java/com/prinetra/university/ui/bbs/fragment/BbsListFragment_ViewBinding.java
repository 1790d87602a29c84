/*
 * Connects BbsListFragment's three view fields to views in the inflated layout and sends
 * publish-button clicks to onViewClicked. It uses a debouncing listener, which drops rapid repeat
 * taps. unbind undoes this and may run only once: it nulls the fields and detaches the click
 * listener.
 */
package com.prinetra.university.ui.bbs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.melnykov.fab.FloatingActionButton;

public class BbsListFragment_ViewBinding implements Unbinder {
  private BbsListFragment target;

  private View factionPublishView;

  @UiThread
  public BbsListFragment_ViewBinding(final BbsListFragment target, View source) {
    this.target = target;

    View view;
    target.mRvBbsList = Utils.findRequiredViewAsType(source, R.id.rv_bbs_list, "field 'mRvBbsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.faction_publish, "field 'mFactionPublish' and method 'onViewClicked'");
    target.mFactionPublish = Utils.castView(view, R.id.faction_publish, "field 'mFactionPublish'", FloatingActionButton.class);
    // Kept only so unbind can detach the listener after the field has been cleared.
    factionPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsListFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBbsList = null;
    target.mFactionPublish = null;
    target.mRefreshLayout = null;

    factionPublishView.setOnClickListener(null);
    factionPublishView = null;
  }
}
