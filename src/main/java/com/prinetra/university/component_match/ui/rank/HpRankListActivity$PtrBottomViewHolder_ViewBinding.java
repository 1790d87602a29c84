/*
 * Butter Knife binding for HpRankListActivity.PtrBottomViewHolder: the constructor looks up
 * ptrBottomBar in the source view as a LinearLayout, and unbind sets it back to null.
 */
package com.prinetra.university.component_match.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class HpRankListActivity$PtrBottomViewHolder_ViewBinding implements Unbinder {
  private HpRankListActivity.PtrBottomViewHolder target;

  @UiThread
  public HpRankListActivity$PtrBottomViewHolder_ViewBinding(HpRankListActivity.PtrBottomViewHolder target,
      View source) {
    this.target = target;

    target.ptrBottomBar = Utils.findRequiredViewAsType(source, R.id.ptrBottomBar, "field 'ptrBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpRankListActivity.PtrBottomViewHolder target = this.target;
    // The target is dropped on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrBottomBar = null;
  }
}
