/*
 * Looks up the four group-row views of a MajorChildAdapter.ViewHolder by id and stores them in the
 * holder's fields. Unbind then sets those fields back to null, so the holder no longer refers to
 * the row.
 */
package com.prinetra.university.hp.major.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorChildAdapter.ViewHolder target;

  @UiThread
  public MajorChildAdapter$ViewHolder_ViewBinding(MajorChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception that names the field
    // being bound.
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.itemIv, "field 'itemIv'", ImageView.class);
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
    target.itemNumTv = Utils.findRequiredViewAsType(source, R.id.itemNumTv, "field 'itemNumTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above instead of
    // clearing twice.
    this.target = null;

    target.itemIv = null;
    target.itemTv = null;
    target.itemNumTv = null;
    target.itemLayout = null;
  }
}
