/*
 * Fills the three view fields of an AutoFormAdapter.ViewHolder from views found by id in a row
 * view. unbind() nulls them, and a second call throws IllegalStateException because target has
 * already been cleared.
 */
package com.prinetra.university.hp.control.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class AutoFormAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoFormAdapter.ViewHolder target;

  @UiThread
  public AutoFormAdapter$ViewHolder_ViewBinding(AutoFormAdapter.ViewHolder target, View source) {
    // Each lookup throws if its id is missing from the row layout or has the wrong view type.
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.pcTv = Utils.findRequiredViewAsType(source, R.id.pcTv, "field 'pcTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'yearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoFormAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.pcTv = null;
    target.yearTv = null;
  }
}
