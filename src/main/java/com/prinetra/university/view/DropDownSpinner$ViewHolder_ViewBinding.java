/*
 * Wires a DropDownSpinner row holder to the value layout and value text found in the inflated row,
 * and clears both on unbind.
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

public class DropDownSpinner$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being filled; unbind nulls it, so a second unbind throws IllegalStateException.
   */
  private DropDownSpinner.ViewHolder target;

  @UiThread
  public DropDownSpinner$ViewHolder_ViewBinding(DropDownSpinner.ViewHolder target, View source)
  {
    this.target = target;
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.valueLayout, "field 'valueLayout'", LinearLayout.class);
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    DropDownSpinner.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.valueLayout = null;
    target.valueTv = null;
  }
}
