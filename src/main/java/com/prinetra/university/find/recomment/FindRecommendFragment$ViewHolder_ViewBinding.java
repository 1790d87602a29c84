/*
 * Binds and releases the ViewFlipper field of FindRecommendFragment.ViewHolder. The constructor
 * looks up the required view by id in the source view and casts it. unbind clears both the target
 * reference and that field.
 */
package com.prinetra.university.find.recomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FindRecommendFragment$ViewHolder_ViewBinding implements Unbinder {
  private FindRecommendFragment.ViewHolder target;

  @UiThread
  public FindRecommendFragment$ViewHolder_ViewBinding(FindRecommendFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.findHeaderFlipper = Utils.findRequiredViewAsType(source, R.id.findHeaderFlipper, "field 'findHeaderFlipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendFragment.ViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findHeaderFlipper = null;
  }
}
