/*
 * Connects the four views of a consultation list row, one image and three text views, to the
 * fields of a ConsultExpertAdapter.ViewHolder, and lets them go again. Each lookup requires the id
 * to exist in the row and the view to match the field's type. unbind clears all four fields and
 * refuses a second call.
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

public class ConsultExpertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultExpertAdapter.ViewHolder holder;

  @UiThread
  public ConsultExpertAdapter$ViewHolder_ViewBinding(ConsultExpertAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.consultIv = Utils.findRequiredViewAsType(view, R.id.consultIv, "field 'consultIv'", ImageView.class);
    holder.consultNameTv = Utils.findRequiredViewAsType(view, R.id.consultNameTv, "field 'consultNameTv'", TextView.class);
    holder.consultMsgTv = Utils.findRequiredViewAsType(view, R.id.consultMsgTv, "field 'consultMsgTv'", TextView.class);
    holder.consultDateTv = Utils.findRequiredViewAsType(view, R.id.consultDateTv, "field 'consultDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultExpertAdapter.ViewHolder holder = this.holder;
    // The first unbind sets holder to null, so reaching this point means this binding was already
    // released.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.consultIv = null;
    holder.consultNameTv = null;
    holder.consultMsgTv = null;
    holder.consultDateTv = null;
  }
}
