/*
 * ButterKnife Unbinder for SingleChooseAdapter.SingleHolder. The constructor finds
 * android.R.id.text1 in the row view and stores it in the holder's text1; it fails if that view is
 * missing or is not a TextView. unbind clears the field again.
 */
package com.prinetra.university.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SingleChooseAdapter$SingleHolder_ViewBinding implements Unbinder {
  private SingleChooseAdapter.SingleHolder holder;

  @UiThread
  public SingleChooseAdapter$SingleHolder_ViewBinding(SingleChooseAdapter.SingleHolder holder, View source) {
    this.holder = holder;

    holder.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChooseAdapter.SingleHolder holder = this.holder;
    // The holder reference is nulled on the first unbind, so a second call throws instead of
    // clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.text1 = null;
  }
}
