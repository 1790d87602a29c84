/*
 * Finds the three text views of the delete confirmation popup in a source view, assigns them to a
 * PopViewHolder, and clears them again on unbind. Construction fails if any id is missing or is
 * not a TextView.
 */
package com.prinetra.university.component_match.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class GradeManageAdapter$PopViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private GradeManageAdapter.PopViewHolder target;

  @UiThread
  public GradeManageAdapter$PopViewHolder_ViewBinding(GradeManageAdapter.PopViewHolder target,
      View source) {
    this.target = target;

    target.deleteTipTv = Utils.findRequiredViewAsType(source, R.id.deleteTipTv, "field 'deleteTipTv'", TextView.class);
    target.deleteCancelTv = Utils.findRequiredViewAsType(source, R.id.deleteCancelTv, "field 'deleteCancelTv'", TextView.class);
    target.deleteConfirmTv = Utils.findRequiredViewAsType(source, R.id.deleteConfirmTv, "field 'deleteConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing the field, so the views can still be nulled after the
    // field is released.
    GradeManageAdapter.PopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteTipTv = null;
    target.deleteCancelTv = null;
    target.deleteConfirmTv = null;
  }
}
