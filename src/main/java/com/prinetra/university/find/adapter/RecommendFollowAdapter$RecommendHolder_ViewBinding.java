/*
 * ButterKnife binding for the recommend-follow row holder. The constructor looks up the avatar,
 * badge, name, signature and follow views by id in the row layout and assigns them to the holder's
 * fields. unbind clears those fields.
 */
package com.prinetra.university.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RecommendFollowAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private RecommendFollowAdapter.RecommendHolder target;

  @UiThread
  public RecommendFollowAdapter$RecommendHolder_ViewBinding(RecommendFollowAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the binding fail with
    // an exception instead of leaving a null field.
    target.iv_userPic = Utils.findRequiredViewAsType(source, R.id.iv_userPic, "field 'iv_userPic'", ImageView.class);
    target.iv_isSenior = Utils.findRequiredViewAsType(source, R.id.iv_isSenior, "field 'iv_isSenior'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_followOperate = Utils.findRequiredViewAsType(source, R.id.tv_followOperate, "field 'tv_followOperate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowAdapter.RecommendHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_userPic = null;
    target.iv_isSenior = null;
    target.tv_userName = null;
    target.tv_signature = null;
    target.tv_followOperate = null;
  }
}
