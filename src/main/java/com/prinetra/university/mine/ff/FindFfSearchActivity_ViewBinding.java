/*
 * Fills FindFfSearchActivity's annotated fields with views found under a source view and sends
 * clicks on the back, search and clear-history views to its onClick. The constructors must run
 * before the activity uses those fields. unbind nulls every field, detaches the three click
 * listeners, and may be called only once.
 */
package com.prinetra.university.mine.ff;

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

public class FindFfSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept for unbind; set to null once unbound.
   */
  private FindFfSearchActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View searchView;
  private View clearView;

  @UiThread
  public FindFfSearchActivity_ViewBinding(FindFfSearchActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFfSearchActivity_ViewBinding(final FindFfSearchActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws with this description when the layout has no view with
    // the id.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the current one has gone through, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ssSearchEt = Utils.findRequiredViewAsType(source, R.id.majorSearchEt, "field 'ssSearchEt'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.majorSearchTv, "field 'ssSearchTv' and method 'onClick'");
    target.ssSearchTv = Utils.castView(view, R.id.majorSearchTv, "field 'ssSearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ssHistoryLayout = Utils.findRequiredViewAsType(source, R.id.majorHistoryLayout, "field 'ssHistoryLayout'", LinearLayout.class);
    target.ssHistoryList = Utils.findRequiredViewAsType(source, R.id.majorHistoryList, "field 'ssHistoryList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.majorHistoryClearTv, "field 'ssHistoryClearTv' and method 'onClick'");
    target.ssHistoryClearTv = Utils.castView(view, R.id.majorHistoryClearTv, "field 'ssHistoryClearTv'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ssResultList = Utils.findRequiredViewAsType(source, R.id.majorResultList, "field 'ssResultList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    // tipBar is used as a plain View, so no cast is needed.
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFfSearchActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.ssSearchEt = null;
    target.ssSearchTv = null;
    target.ssHistoryLayout = null;
    target.ssHistoryList = null;
    target.ssHistoryClearTv = null;
    target.ssResultList = null;
    target.mLayout = null;
    target.tipBar = null;

    // Removing the listeners drops their references to the activity, which target.onClick
    // otherwise keeps alive.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
