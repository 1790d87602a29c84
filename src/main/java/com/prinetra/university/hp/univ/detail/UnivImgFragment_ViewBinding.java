/*
 * Wires the image fragment's bound fields to views in an inflated layout. The constructor looks up
 * each id in `source` and assigns it to the target's field, and `unbind` nulls those fields again.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class UnivImgFragment_ViewBinding implements Unbinder {
  private UnivImgFragment target;

  @UiThread
  public UnivImgFragment_ViewBinding(UnivImgFragment target, View source) {
    this.target = target;

    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.imgSv = Utils.findRequiredViewAsType(source, R.id.imgSv, "field 'imgSv'", ScrollView.class);
    target.mImgGrid = Utils.findRequiredViewAsType(source, R.id.imgGv, "field 'mImgGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnivImgFragment target = this.target;
    // The target is cleared after the first `unbind`, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipBar = null;
    target.mLayout = null;
    target.imgSv = null;
    target.mImgGrid = null;
  }
}
