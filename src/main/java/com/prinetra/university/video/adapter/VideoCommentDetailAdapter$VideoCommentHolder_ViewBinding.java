/*
 * Fills the six view fields of a reply-detail row holder from its item view and clears them on
 * unbind. A missing id or a wrong view type makes the constructor throw IllegalStateException, so
 * the row layout must carry all six.
 */
package com.prinetra.university.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class VideoCommentDetailAdapter$VideoCommentHolder_ViewBinding implements Unbinder {
  private VideoCommentDetailAdapter.VideoCommentHolder target;

  @UiThread
  public VideoCommentDetailAdapter$VideoCommentHolder_ViewBinding(VideoCommentDetailAdapter.VideoCommentHolder target,
      View source) {
    this.target = target;

    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Checked as an ImageView, so the view with id tv_point must be an ImageView or a subclass of
    // it.
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDetailAdapter.VideoCommentHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw; with no listeners bound, the
    // fields are all there is to undo.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReply = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvName = null;
    target.mTvPoint = null;
    target.mIvHead = null;
  }
}
