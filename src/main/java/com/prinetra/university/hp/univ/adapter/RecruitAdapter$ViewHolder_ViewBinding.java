/*
 * Binds RecruitAdapter.ViewHolder to one row. The constructor finds the row's container layout and
 * four text views by id and writes each into the matching holder field. unbind() detaches the
 * holder and nulls the same five fields, and it throws if the holder was already cleared.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RecruitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecruitAdapter.ViewHolder target;

  @UiThread
  public RecruitAdapter$ViewHolder_ViewBinding(RecruitAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field is named mContentLayout but is looked up by R.id.contentLayout. The string is only
    // the name reported if the lookup fails.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitAdapter.ViewHolder target = this.target;
    // target is set to null right after this check, so a repeated unbind() always ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.codeTv = null;
    target.nameTv = null;
    target.numTv = null;
    target.feeTv = null;
  }
}
