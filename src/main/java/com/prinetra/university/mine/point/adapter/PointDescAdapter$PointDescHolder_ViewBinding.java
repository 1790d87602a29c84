/*
 * Connects the views of one item_point_desc row to a PointDescAdapter.PointDescHolder. The
 * constructor looks up each view by id in the row and stores it in the holder's field. unbind
 * clears those fields, and it may be called only once.
 */
package com.prinetra.university.mine.point.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointDescAdapter$PointDescHolder_ViewBinding implements Unbinder {
  private PointDescAdapter.PointDescHolder target;

  @UiThread
  public PointDescAdapter$PointDescHolder_ViewBinding(PointDescAdapter.PointDescHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row has no view with that id or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.schTv = Utils.findRequiredViewAsType(source, R.id.schTv, "field 'schTv'", TextView.class);
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.conditionTv, "field 'conditionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDescAdapter.PointDescHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schTv = null;
    target.view_space = null;
    target.nameTv = null;
    target.amountTv = null;
    target.conditionTv = null;
  }
}
