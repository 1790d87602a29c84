/*
 * Wires HpGradeListActivity.PtrBottomViewHolder's ptrBottomBar field to its view in the source
 * layout through Butter Knife, and clears it again in unbind.
 */
package com.prinetra.university.component_match.ui.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class HpGradeListActivity$PtrBottomViewHolder_ViewBinding implements Unbinder {
  private HpGradeListActivity.PtrBottomViewHolder target;

  @UiThread
  public HpGradeListActivity$PtrBottomViewHolder_ViewBinding(
      HpGradeListActivity.PtrBottomViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the layout has no ptrBottomBar or if that view is not a LinearLayout.
    target.ptrBottomBar = Utils.findRequiredViewAsType(source, R.id.ptrBottomBar, "field 'ptrBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpGradeListActivity.PtrBottomViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrBottomBar = null;
  }
}
