/*
 * Connects the image, title, points and time views of one hp_exchange_history_item row to a
 * PointRecordAdapter.ViewHolder. It fills the holder's fields on construction and clears them in
 * unbind.
 */
package com.prinetra.university.mine.point.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointRecordAdapter.ViewHolder target;

  @UiThread
  public PointRecordAdapter$ViewHolder_ViewBinding(PointRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or its view is not of the given class. The quoted
    // text names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tvFen, "field 'tvFen'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvFen = null;
    target.tvTime = null;
  }
}
