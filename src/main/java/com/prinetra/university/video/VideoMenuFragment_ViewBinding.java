/*
 * Looks up VideoMenuFragment's list and refresh-layout views in the given root view and assigns
 * them to its fields. unbind sets both fields back to null, and it can run only once.
 */
package com.prinetra.university.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class VideoMenuFragment_ViewBinding implements Unbinder {
  private VideoMenuFragment target;

  @UiThread
  public VideoMenuFragment_ViewBinding(VideoMenuFragment target, View source) {
    this.target = target;

    // Throws if rv_menu is missing or is not a RecyclerView. The field name is used in the error
    // message.
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuFragment target = this.target;
    // A repeated unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenu = null;
    target.layout_refreshLayout = null;
  }
}
