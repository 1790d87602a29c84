/*
 * Binds the footer holder's single LinearLayout field from an inflated view and clears it on
 * unbind; unbind works once, because it nulls the target first and a second call then throws.
 */
package com.prinetra.university.hp.univ;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpUnivActivity$PtrBottomViewHolder_ViewBinding implements Unbinder {
  private HpUnivActivity.PtrBottomViewHolder target;

  @UiThread
  public HpUnivActivity$PtrBottomViewHolder_ViewBinding(HpUnivActivity.PtrBottomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the footer layout has no view with this id or it is not a
    // LinearLayout.
    target.ptrBottomBar = Utils.findRequiredViewAsType(source, R.id.ptrBottomBar, "field 'ptrBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpUnivActivity.PtrBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrBottomBar = null;
  }
}
