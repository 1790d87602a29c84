/*
 * Connects HpFormSearchActivity's bound fields and its onClick handler to the layout. The
 * constructor finds each required view by id, assigns it to the matching field, and routes clicks
 * on the search button, the history-clear text and the back button through
 * DebouncingOnClickListener to target.onClick. Those three views are kept in fields so that unbind
 * can detach their listeners and clear every bound field.
 */
package com.prinetra.university.hp.form;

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

public class HpFormSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private HpFormSearchActivity target;

  private View searchTvView;

  private View historyClearTvView;

  private View backTvView;

  @UiThread
  public HpFormSearchActivity_ViewBinding(HpFormSearchActivity target) {
    // Searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpFormSearchActivity_ViewBinding(final HpFormSearchActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the id is missing or the view has another
    // type.
    target.univSearchEt = Utils.findRequiredViewAsType(source, R.id.majorSearchEt, "field 'univSearchEt'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.majorSearchTv, "field 'univSearchTv' and method 'onClick'");
    target.univSearchTv = Utils.castView(view, R.id.majorSearchTv, "field 'univSearchTv'", TextView.class);
    searchTvView = view;
    // Fast repeat clicks are filtered before they reach target.onClick.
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
    historyClearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.univResultList = Utils.findRequiredViewAsType(source, R.id.majorResultList, "field 'univResultList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    // backTv has no field, only the click handler, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onClick'");
    backTvView = view;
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
    HpFormSearchActivity target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.univSearchEt = null;
    target.univSearchTv = null;
    target.univHistoryLayout = null;
    target.univHistoryList = null;
    target.univHistoryClearTv = null;
    target.univResultList = null;
    target.mLayout = null;

    // Listeners are removed so the views no longer reach the activity through them.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    historyClearTvView.setOnClickListener(null);
    historyClearTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
