/*
 * Fills the four view fields of ExpertAdapter.ViewHolder from a row view and empties them again on
 * unbind. The constructor must run on the UI thread with a view that has all four ids. unbind may
 * be called once only.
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

public class ExpertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertAdapter.ViewHolder holder;

  @UiThread
  public ExpertAdapter$ViewHolder_ViewBinding(ExpertAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent or the view is not of the requested class, so one
    // wrong layout id stops the whole binding.
    holder.expertIv = Utils.findRequiredViewAsType(source, R.id.expertIv, "field 'expertIv'", ImageView.class);
    holder.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expertNameTv, "field 'expertNameTv'", TextView.class);
    holder.expertJobTv = Utils.findRequiredViewAsType(source, R.id.expertJobTv, "field 'expertJobTv'", TextView.class);
    holder.expertDescTv = Utils.findRequiredViewAsType(source, R.id.expertDescTv, "field 'expertDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this field before the holder's fields means a repeated call throws rather than
    // clearing a holder twice.
    this.holder = null;

    holder.expertIv = null;
    holder.expertNameTv = null;
    holder.expertJobTv = null;
    holder.expertDescTv = null;
  }
}
