/*
 * Links HpSsSearchActivity's annotated fields and its onClick method to the views of its layout.
 * The constructor finds each required view by id, casts it into the activity's field, and gives
 * the three clickable views a debouncing listener that forwards to target.onClick. The clickable
 * views are also kept in this object so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.prinetra.university.hp.ss;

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

public class HpSsSearchActivity_ViewBinding implements Unbinder {
  private HpSsSearchActivity target;

  private View viewSearchTv;

  private View viewHistoryClearTv;

  private View viewBackTv;

  @UiThread
  public HpSsSearchActivity_ViewBinding(HpSsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpSsSearchActivity_ViewBinding(final HpSsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ssSearchEt = Utils.findRequiredViewAsType(source, R.id.majorSearchEt, "field 'ssSearchEt'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.majorSearchTv, "field 'ssSearchTv' and method 'onClick'");
    target.ssSearchTv = Utils.castView(view, R.id.majorSearchTv, "field 'ssSearchTv'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ssHistoryLayout = Utils.findRequiredViewAsType(source, R.id.majorHistoryLayout, "field 'ssHistoryLayout'", LinearLayout.class);
    target.ssHistoryList = Utils.findRequiredViewAsType(source, R.id.majorHistoryList, "field 'ssHistoryList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.majorHistoryClearTv, "field 'ssHistoryClearTv' and method 'onClick'");
    target.ssHistoryClearTv = Utils.castView(view, R.id.majorHistoryClearTv, "field 'ssHistoryClearTv'", TextView.class);
    viewHistoryClearTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ssResultList = Utils.findRequiredViewAsType(source, R.id.majorResultList, "field 'ssResultList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    // backTv has no field in the activity; only its click is wired, so only this binding keeps a
    // reference to it.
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
    HpSsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssSearchEt = null;
    target.ssSearchTv = null;
    target.ssHistoryLayout = null;
    target.ssHistoryList = null;
    target.ssHistoryClearTv = null;
    target.ssResultList = null;
    target.mLayout = null;
    target.tipBar = null;

    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewHistoryClearTv.setOnClickListener(null);
    viewHistoryClearTv = null;
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
  }
}
