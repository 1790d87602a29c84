/*
 * Fills the seven view fields of a top-level comment row holder from its item view and clears them
 * again on unbind. Each lookup throws IllegalStateException if the id is missing or the view has
 * another type, so the row layout must contain all seven ids.
 */
package com.prinetra.university.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class VideoCommentAdapter$VideoCommentHolder_ViewBinding implements Unbinder {
  private VideoCommentAdapter.VideoCommentHolder target;

  @UiThread
  public VideoCommentAdapter$VideoCommentHolder_ViewBinding(VideoCommentAdapter.VideoCommentHolder target,
      View source) {
    this.target = target;

    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", LinearLayout.class);
    target.mBtnInput = Utils.findRequiredViewAsType(source, R.id.btn_input_comment, "field 'mBtnInput'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The name field comes from R.id.textView2, so renaming that id in the row layout must be
    // matched here.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentAdapter.VideoCommentHolder target = this.target;
    // A second unbind throws because target is nulled before the fields are cleared; this binding
    // attaches no listeners, so clearing the fields undoes everything it did.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentList = null;
    target.mBtnInput = null;
    target.mTvReply = null;
    target.mTvTime = null;
    target.mIvImg = null;
    target.mTvContent = null;
    target.mTvName = null;
  }
}
