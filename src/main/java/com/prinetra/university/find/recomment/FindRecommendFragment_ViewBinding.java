/*
 * Fills FindRecommendFragment's list and refresh-layout fields from its root view, and clears them
 * again on unbind. The lookups are required: a missing id or a view of the wrong type makes
 * findRequiredViewAsType throw, so the fields are never left null. unbind clears its own target
 * first, so calling it twice throws IllegalStateException.
 */
package com.prinetra.university.find.recomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FindRecommendFragment_ViewBinding implements Unbinder {
  private FindRecommendFragment target;

  @UiThread
  public FindRecommendFragment_ViewBinding(FindRecommendFragment target, View source) {
    this.target = target;

    target.findUpdateList = Utils.findRequiredViewAsType(source, R.id.findUpdateList, "field 'findUpdateList'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findUpdateList = null;
    target.mLayout = null;
  }
}
