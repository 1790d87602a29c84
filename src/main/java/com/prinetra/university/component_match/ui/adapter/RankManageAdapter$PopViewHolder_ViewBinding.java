/*
 * Wires the three text views of the delete-confirmation popup into a
 * RankManageAdapter.PopViewHolder, then clears them again. The constructor looks up each view by
 * id in the inflated popup and fails if one is absent or of another type. unbind releases the
 * holder and nulls its view references, and may be called only once.
 */
package com.prinetra.university.component_match.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

@SuppressWarnings({"ConstantConditions", "unused"})
public class RankManageAdapter$PopViewHolder_ViewBinding implements Unbinder {
  private RankManageAdapter.PopViewHolder target;

  @UiThread
  public RankManageAdapter$PopViewHolder_ViewBinding(RankManageAdapter.PopViewHolder target,
      View source) {
    this.target = target;

    target.deleteTipTv = Utils.findRequiredViewAsType(source, R.id.deleteTipTv, "field 'deleteTipTv'", TextView.class);
    target.deleteCancelTv = Utils.findRequiredViewAsType(source, R.id.deleteCancelTv, "field 'deleteCancelTv'", TextView.class);
    target.deleteConfirmTv = Utils.findRequiredViewAsType(source, R.id.deleteConfirmTv, "field 'deleteConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankManageAdapter.PopViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteTipTv = null;
    target.deleteCancelTv = null;
    target.deleteConfirmTv = null;
  }
}
