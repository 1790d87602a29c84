/*
 * Binds ScoreCollectOldFragment's refresh layout and its rv_datas RecyclerView from the inflated
 * view, and clears them on unbind. It must be created after inflation, and unbind works only once.
 */
package com.prinetra.university.ui.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ScoreCollectOldFragment_ViewBinding implements Unbinder {
  private ScoreCollectOldFragment target;

  @UiThread
  public ScoreCollectOldFragment_ViewBinding(ScoreCollectOldFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not the expected class; the
    // description string appears in that error.
    target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
    target.rv_datas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rv_datas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreCollectOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.layout_refreshLayout = null;
    target.rv_datas = null;
  }
}
