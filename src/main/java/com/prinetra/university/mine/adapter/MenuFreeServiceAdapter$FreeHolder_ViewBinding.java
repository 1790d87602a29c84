/*
 * Connects a MenuFreeServiceAdapter.FreeHolder to the seven views of one menu row. The constructor
 * looks each one up by id in source. It type-checks all but the divider, which is fetched as a
 * plain View. A missing or wrongly typed view fails the lookup. unbind clears every field and
 * refuses a second call.
 */
package com.prinetra.university.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MenuFreeServiceAdapter$FreeHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind nulls it; the null marks the binding as already cleared.
   */
  private MenuFreeServiceAdapter.FreeHolder target;

  @UiThread
  public MenuFreeServiceAdapter$FreeHolder_ViewBinding(MenuFreeServiceAdapter.FreeHolder target,
      View source) {
    this.target = target;

    // All seven ids must exist in the row layout, or the holder cannot be built.
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    target.mTvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'mTvMenu'", TextView.class);
    target.mTvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_freeCount, "field 'mTvFreeCount'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mIvJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'mIvJump'", ImageView.class);
    // This view needs no cast, so it is fetched without a type check.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFreeServiceAdapter.FreeHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMenu = null;
    target.mTvMenu = null;
    target.mTvFreeCount = null;
    target.mTvSign = null;
    target.mTvPoint = null;
    target.mIvJump = null;
    target.mLine = null;
  }
}
