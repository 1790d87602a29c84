/*
 * Fills HpUnivSearchActivity's annotated view fields by id from its window's decor view and wires
 * the back, search and clear-history views to the activity's onClick through debouncing listeners.
 * The constructor must finish before any activity code reads those fields. unbind reverses this by
 * nulling the fields and detaching the three listeners, and it may be called once only.
 */
package com.prinetra.university.hp.univ;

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

public class HpUnivSearchActivity_ViewBinding implements Unbinder {
  private HpUnivSearchActivity target;

  private View viewHistoryClearTv;

  private View viewSearchTv;

  private View viewBackTv;

  @UiThread
  public HpUnivSearchActivity_ViewBinding(HpUnivSearchActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's set
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpUnivSearchActivity_ViewBinding(final HpUnivSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form throw if an id is missing or has the wrong type, so
    // layout changes fail at bind time.
    target.univSearchEt = Utils.findRequiredViewAsType(source, R.id.majorSearchEt, "field 'univSearchEt'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.majorSearchTv, "field 'univSearchTv' and method 'onClick'");
    target.univSearchTv = Utils.castView(view, R.id.majorSearchTv, "field 'univSearchTv'", TextView.class);
    viewSearchTv = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click to
    // target.onClick.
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
    // The back view has a click handler but no field in the activity; its reference is kept only
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onClick'");
    viewBackTv = view;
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
    HpUnivSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.univSearchEt = null;
    target.univSearchTv = null;
    target.univHistoryLayout = null;
    target.univHistoryList = null;
    target.univHistoryClearTv = null;
    target.univResultList = null;
    target.mLayout = null;
    target.tipBar = null;

    // Detaching listeners drops their references to the activity, since each anonymous listener
    // captures target.
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewHistoryClearTv.setOnClickListener(null);
    viewHistoryClearTv = null;
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
  }
}
