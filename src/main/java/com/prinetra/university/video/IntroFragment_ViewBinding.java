/*
 * Looks up IntroFragment's four views in the inflated layout and assigns them to its fields.
 * unbind then sets those fields back to null, and it can run only once per binding.
 */
package com.prinetra.university.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name goes into that error message.
    target.tv_video_intro = Utils.findRequiredViewAsType(source, R.id.tv_video_intro, "field 'tv_video_intro'", TextView.class);
    target.v_seperate = Utils.findRequiredView(source, R.id.v_seperate, "field 'v_seperate'");
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mIvTeacher'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    // A second unbind call hits this check because the target was already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a later unbind call sees null and throws.
    this.target = null;

    target.tv_video_intro = null;
    target.v_seperate = null;
    target.mIvTeacher = null;
    target.mTvTeacherName = null;
  }
}
