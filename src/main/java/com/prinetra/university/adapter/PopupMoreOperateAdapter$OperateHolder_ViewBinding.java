/*
 * Binds an OperateHolder's icon and description views from the row view: iv_moreIcon as an
 * ImageView and tv_moreDesc as a TextView. Either lookup throws if its view is missing or of
 * another type. unbind nulls both fields and the holder reference, and a second unbind throws
 * IllegalStateException.
 */
package com.prinetra.university.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PopupMoreOperateAdapter$OperateHolder_ViewBinding implements Unbinder {
  private PopupMoreOperateAdapter.OperateHolder target;

  @UiThread
  public PopupMoreOperateAdapter$OperateHolder_ViewBinding(PopupMoreOperateAdapter.OperateHolder target,
      View source) {
    this.target = target;

    target.iv_moreIcon = Utils.findRequiredViewAsType(source, R.id.iv_moreIcon, "field 'iv_moreIcon'", ImageView.class);
    target.tv_moreDesc = Utils.findRequiredViewAsType(source, R.id.tv_moreDesc, "field 'tv_moreDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMoreOperateAdapter.OperateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_moreIcon = null;
    target.tv_moreDesc = null;
  }
}
