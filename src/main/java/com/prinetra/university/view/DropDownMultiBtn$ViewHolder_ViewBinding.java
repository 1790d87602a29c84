/*
 * Wires a DropDownMultiBtn button holder to its name text and button layout, and clears both
 * references again on unbind.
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

public class DropDownMultiBtn$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Null after unbind, so a repeat unbind throws IllegalStateException instead of clearing twice.
   */
  private DropDownMultiBtn.ViewHolder target;

  @UiThread
  public DropDownMultiBtn$ViewHolder_ViewBinding(DropDownMultiBtn.ViewHolder target, View source)
  {
    this.target = target;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // Both lookups must succeed; a missing id or a view of another type stops construction with an
    // error that names the field.
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    DropDownMultiBtn.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.nameTv = null;
    target.btnLayout = null;
  }
}
