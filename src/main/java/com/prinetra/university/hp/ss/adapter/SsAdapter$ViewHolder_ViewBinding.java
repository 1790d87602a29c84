/*
 * Wires the views of one SsAdapter row holder: the constructor looks up four TextViews and a
 * divider view inside the inflated row and stores them in the holder's fields, and unbind later
 * nulls those fields. Each lookup throws an exception naming the field if the id is missing from
 * the row layout.
 */
package com.prinetra.university.hp.ss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SsAdapter.ViewHolder target;

  @UiThread
  public SsAdapter$ViewHolder_ViewBinding(SsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.schTv = Utils.findRequiredViewAsType(source, R.id.schTv, "field 'schTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.conditionTv, "field 'conditionTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schTv = null;
    target.nameTv = null;
    target.amountTv = null;
    target.conditionTv = null;
    target.line = null;
  }
}
