/*
 * Binds the single text view of a MajorSearchAdapter.ViewHolder by id from the row and clears it
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.prinetra.university.hp.form.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorSearchAdapter.ViewHolder target;

  @UiThread
  public MajorSearchAdapter$ViewHolder_ViewBinding(MajorSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException when the id is missing from source or is not a TextView.
    target.majorSearchHistoryTv = Utils.findRequiredViewAsType(source, R.id.majorSearchHistoryTv, "field 'majorSearchHistoryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.majorSearchHistoryTv = null;
  }
}
