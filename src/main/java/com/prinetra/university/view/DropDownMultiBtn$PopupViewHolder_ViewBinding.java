/*
 * Wires a DropDownMultiBtn popup holder to its views: the constructor finds the grid, confirm
 * button and shadow layout in the inflated popup and stores them on the holder, and unbind later
 * drops those references.
 */
package com.prinetra.university.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class DropDownMultiBtn$PopupViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder whose fields get filled; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private DropDownMultiBtn.PopupViewHolder target;

  @UiThread
  public DropDownMultiBtn$PopupViewHolder_ViewBinding(DropDownMultiBtn.PopupViewHolder target, View source)
  {
    this.target = target;
    // The quoted field description is used only in the error raised when the id is absent or the
    // view found is not a GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    DropDownMultiBtn.PopupViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.gridView = null;
    target.confirmBtn = null;
    target.shadowLayout = null;
  }
}
