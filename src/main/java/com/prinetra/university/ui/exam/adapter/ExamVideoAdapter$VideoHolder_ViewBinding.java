/*
 * Fills the five view fields of an ExamVideoAdapter.VideoHolder from its inflated row, and clears
 * them on unbind. The lookups must run before bindData writes to the views. unbind may be called
 * only once.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ExamVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ExamVideoAdapter.VideoHolder target;

  @UiThread
  public ExamVideoAdapter$VideoHolder_ViewBinding(ExamVideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type; the
    // quoted text names the field in that error.
    target.iv_video_show = Utils.findRequiredViewAsType(source, R.id.iv_video_show, "field 'iv_video_show'", ImageView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_about_major = Utils.findRequiredViewAsType(source, R.id.tv_about_major, "field 'tv_about_major'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamVideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that calling unbind again fails at the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.iv_video_show = null;
    target.tv_video_title = null;
    target.tv_about_major = null;
    target.tv_teacher = null;
    target.collectTv = null;
  }
}
