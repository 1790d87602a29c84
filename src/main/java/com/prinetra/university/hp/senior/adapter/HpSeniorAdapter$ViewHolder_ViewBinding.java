/*
 * Fills an HpSeniorAdapter row holder with its image and two text views from an inflated row, and
 * clears them on unbind.
 */
package com.prinetra.university.hp.senior.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpSeniorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HpSeniorAdapter.ViewHolder holder;

  @UiThread
  public HpSeniorAdapter$ViewHolder_ViewBinding(HpSeniorAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if its id is missing from the row layout, naming the field in the
    // message.
    holder.subjectIv = Utils.findRequiredViewAsType(source, R.id.subjectIv, "field 'subjectIv'", ImageView.class);
    holder.subjectTitleTv = Utils.findRequiredViewAsType(source, R.id.subjectTitleTv, "field 'subjectTitleTv'", TextView.class);
    holder.subjectInfoTv = Utils.findRequiredViewAsType(source, R.id.subjectInfoTv, "field 'subjectInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpSeniorAdapter.ViewHolder holder = this.holder;
    // A repeat unbind throws because holder is nulled on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.subjectIv = null;
    holder.subjectTitleTv = null;
    holder.subjectInfoTv = null;
  }
}
