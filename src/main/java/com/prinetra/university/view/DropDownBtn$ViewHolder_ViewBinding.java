/*
 * Fills the row holder's name, value and layout fields from an inflated row view, and unbind
 * clears them again. DropDownBtn makes a new holder each time it rebuilds its row.
 */
package com.prinetra.university.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class DropDownBtn$ViewHolder_ViewBinding implements Unbinder {
  private DropDownBtn.ViewHolder target;

  @UiThread
  public DropDownBtn$ViewHolder_ViewBinding(DropDownBtn.ViewHolder target, View source) {
    this.target = target;

    // If any of the three ids is missing from the row layout, or is bound to another view type,
    // this constructor throws.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownBtn.ViewHolder target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.valueTv = null;
    target.btnLayout = null;
  }
}
