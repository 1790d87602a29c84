/*
 * Binds the four widgets of an update search row, avatar, nickname, signature text and role badge,
 * to the fields of UpdateSearchAdapter.ViewHolder and nulls them on unbind. Every id is required,
 * so a layout lacking one of them makes construction fail.
 */
package com.prinetra.university.find.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UpdateSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdateSearchAdapter.ViewHolder target;

  @UiThread
  public UpdateSearchAdapter$ViewHolder_ViewBinding(UpdateSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userSignatureTv = Utils.findRequiredViewAsType(source, R.id.userSignatureTv, "field 'userSignatureTv'", TextView.class);
    target.userTypeIv = Utils.findRequiredViewAsType(source, R.id.userTypeIv, "field 'userTypeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSearchAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; a second call throws rather than quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIv = null;
    target.userNameTv = null;
    target.userSignatureTv = null;
    target.userTypeIv = null;
  }
}
