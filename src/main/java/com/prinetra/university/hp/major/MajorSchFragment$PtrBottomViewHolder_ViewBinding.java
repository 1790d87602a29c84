/*
 * Attaches the footer holder's bar field to the inflated footer view and clears it on unbind.
 * findRequiredViewAsType fails when the id is missing or the view is not a LinearLayout, and a
 * second unbind throws IllegalStateException.
 */
package com.prinetra.university.hp.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorSchFragment$PtrBottomViewHolder_ViewBinding implements Unbinder {
  private MajorSchFragment.PtrBottomViewHolder target;

  @UiThread
  public MajorSchFragment$PtrBottomViewHolder_ViewBinding(MajorSchFragment.PtrBottomViewHolder target,
      View source) {
    this.target = target;

    target.ptrBottomBar = Utils.findRequiredViewAsType(source, R.id.ptrBottomBar, "field 'ptrBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSchFragment.PtrBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrBottomBar = null;
  }
}
