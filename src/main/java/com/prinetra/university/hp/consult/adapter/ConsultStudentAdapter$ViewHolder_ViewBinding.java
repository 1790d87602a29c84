/*
 * Binds the four views of a ConsultStudentAdapter.ViewHolder from a row view and later clears
 * them. The constructor looks up each id in source and stores the typed view in the holder's
 * fields. unbind nulls those fields and drops the holder, so it works once per binding.
 */
package com.prinetra.university.hp.consult.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ConsultStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultStudentAdapter.ViewHolder holder;

  @UiThread
  public ConsultStudentAdapter$ViewHolder_ViewBinding(ConsultStudentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted string names the field in that error.
    holder.consultIv = Utils.findRequiredViewAsType(source, R.id.consultIv, "field 'consultIv'", ImageView.class);
    holder.consultNameTv = Utils.findRequiredViewAsType(source, R.id.consultNameTv, "field 'consultNameTv'", TextView.class);
    holder.consultMsgTv = Utils.findRequiredViewAsType(source, R.id.consultMsgTv, "field 'consultMsgTv'", TextView.class);
    holder.consultDateTv = Utils.findRequiredViewAsType(source, R.id.consultDateTv, "field 'consultDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultStudentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any second unbind fail the null check above instead of
    // silently repeating.
    this.holder = null;

    holder.consultIv = null;
    holder.consultNameTv = null;
    holder.consultMsgTv = null;
    holder.consultDateTv = null;
  }
}
