/*
 * Fills the view fields of an ExamOldAdapter.OldHolder from its inflated row, and clears them
 * again later. The constructor must run before the holder uses any of its six views. unbind may
 * run only once for each instance.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ExamOldAdapter$OldHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private ExamOldAdapter.OldHolder target;

  @UiThread
  public ExamOldAdapter$OldHolder_ViewBinding(ExamOldAdapter.OldHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.tv_old_title = Utils.findRequiredViewAsType(source, R.id.tv_old_title, "field 'tv_old_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'mLayoutTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamOldAdapter.OldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call is caught by the check above.
    this.target = null;

    target.tv_old_title = null;
    target.iv_arrow = null;
    target.collectTv = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mLayoutTip = null;
  }
}
