/*
 * Links the video fragment's two view fields to the views with matching ids in its layout, and
 * clears them on unbind. The constructor fills both fields; unbind nulls them and may run only
 * once.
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

public class ScoreCollectVideoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second call then fails.
   */
  private ScoreCollectVideoFragment target;

  @UiThread
  public ScoreCollectVideoFragment_ViewBinding(ScoreCollectVideoFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or has a different type. The quoted field name
    // appears in that error message.
    target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
    target.rv_datas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rv_datas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreCollectVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws IllegalStateException.
    this.target = null;

    target.layout_refreshLayout = null;
    target.rv_datas = null;
  }
}
