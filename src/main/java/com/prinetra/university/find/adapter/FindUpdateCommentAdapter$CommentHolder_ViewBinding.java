/*
 * Binds the eight views of a comment row to the fields of FindUpdateCommentAdapter.CommentHolder
 * and clears them again. The constructor looks up each view by id inside the row view and stores
 * it on the holder. unbind nulls every one of those fields and drops its own reference to the
 * holder, so it can be called once per binding.
 */
package com.prinetra.university.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FindUpdateCommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private FindUpdateCommentAdapter.CommentHolder target;

  @UiThread
  public FindUpdateCommentAdapter$CommentHolder_ViewBinding(FindUpdateCommentAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the given class, and ButterKnife puts the quoted field
    // name in the error it raises when the id is absent or the type does not match.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'mTvLike'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", LinearLayout.class);
    target.mBtnInput = Utils.findRequiredViewAsType(source, R.id.btn_input_comment, "field 'mBtnInput'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUpdateCommentAdapter.CommentHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing. The reference is cleared
    // before the fields, so afterwards the binding holds no holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvName = null;
    target.mTvReply = null;
    target.mTvLike = null;
    target.mIvImg = null;
    target.mTvContent = null;
    target.mCommentList = null;
    target.mBtnInput = null;
  }
}
