/*
 * Binds the views and click handlers that ExamPraticeSearchActivity declares by annotation. Each
 * view is looked up by id under the given root, and binding fails fast if one is missing. tvBack
 * and tv_toSearch forward clicks to onClickEvent through debouncing listeners. Both are kept in
 * fields so unbind can detach them, and unbind works once.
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

public class ExamPraticeSearchActivity_ViewBinding implements Unbinder {
  private ExamPraticeSearchActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewTvBack;

  private View viewTvToSearch;

  @UiThread
  public ExamPraticeSearchActivity_ViewBinding(ExamPraticeSearchActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPraticeSearchActivity_ViewBinding(final ExamPraticeSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_search = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
    target.layout_record = Utils.findRequiredView(source, R.id.layout_record, "field 'layout_record'");
    target.rv_record_pratices = Utils.findRequiredViewAsType(source, R.id.rv_record_pratices, "field 'rv_record_pratices'", RecyclerView.class);
    target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
    target.rv_search_pratices = Utils.findRequiredViewAsType(source, R.id.rv_search_pratices, "field 'rv_search_pratices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
    viewTvBack = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // two searches.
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
    ExamPraticeSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_search = null;
    target.layout_record = null;
    target.rv_record_pratices = null;
    target.layout_refreshLayout = null;
    target.rv_search_pratices = null;

    // Removing the listeners drops their references to the activity held by these views.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvToSearch.setOnClickListener(null);
    viewTvToSearch = null;
  }
}
