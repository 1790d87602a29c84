/*
 * Sets iv_square on a CommonPicsAdapter.ViewHolder from the given row view and requires an
 * ImageView with id iv_square there. The holder's constructor triggers this through
 * ButterKnife.bind. unbind nulls the field and drops the holder reference; calling it again throws
 * IllegalStateException.
 */
package com.prinetra.university.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class CommonPicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonPicsAdapter.ViewHolder target;

  @UiThread
  public CommonPicsAdapter$ViewHolder_ViewBinding(CommonPicsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_square = Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'iv_square'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPicsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_square = null;
  }
}
