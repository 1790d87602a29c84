/*
 * Binds the title TextView of a video-menu row holder and releases it again. The constructor looks
 * up the view by id in the row and stores it on the holder. unbind clears that field and may run
 * only once per binding; a second call throws.
 */
package com.prinetra.university.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class VideoMenuRecycleAdapter$VideoMenuHolder_ViewBinding implements Unbinder {
  private VideoMenuRecycleAdapter.VideoMenuHolder holder;

  @UiThread
  public VideoMenuRecycleAdapter$VideoMenuHolder_ViewBinding(
      VideoMenuRecycleAdapter.VideoMenuHolder target, View source) {
    this.holder = target;

    // ButterKnife throws here if the row layout has no view with this id or the view is not a
    // TextView; the quoted field name is used in that error message.
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMenuRecycleAdapter.VideoMenuHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the field makes any later unbind call fail the check
    // above.
    this.holder = null;

    holder.mTvVideoTitle = null;
  }
}
