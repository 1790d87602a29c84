/*
 * Looks up the popup holder's grid and shadow views in an inflated layout and assigns them to its
 * fields, and unbind later nulls those same fields.
 */
package com.prinetra.university.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class DropDownBtn$PopupViewHolder_ViewBinding implements Unbinder {
  private DropDownBtn.PopupViewHolder target;

  @UiThread
  public DropDownBtn$PopupViewHolder_ViewBinding(DropDownBtn.PopupViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view found there has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownBtn.PopupViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.shadowLayout = null;
  }
}
