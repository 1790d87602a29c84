/*
 * Binds the six views of a VideoCommentHolder row to its fields, and releases them later. The
 * constructor looks up each view by id in the source view and assigns it to the holder. unbind
 * clears the target and then every field, so the holder no longer keeps the views. Each binding
 * can be unbound only once; a second call throws.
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

public class FindUpdateCommentDetailAdapter$VideoCommentHolder_ViewBinding implements Unbinder {
  private FindUpdateCommentDetailAdapter.VideoCommentHolder target;

  @UiThread
  public FindUpdateCommentDetailAdapter$VideoCommentHolder_ViewBinding(
      FindUpdateCommentDetailAdapter.VideoCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source layout or if the view is not of the
    // stated class, so a layout missing any of these ids cannot be bound.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'mTvLike'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUpdateCommentDetailAdapter.VideoCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvName = null;
    target.mTvReply = null;
    target.mTvLike = null;
    target.mIvImg = null;
  }
}
