/*
 * Binds and unbinds the title, difficulty and count text views of a PraticeHolder, layered on the
 * base holder binding. The superclass constructor binds the shared fields before this one binds
 * the practice-only fields from the same item view. Unbind reverses that order, clearing its own
 * fields before calling the superclass unbind.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RaiseRecommendAdapter$PraticeHolder_ViewBinding extends RaiseRecommendAdapter$RecommendHolder_ViewBinding {
  private RaiseRecommendAdapter.PraticeHolder target;

  @UiThread
  public RaiseRecommendAdapter$PraticeHolder_ViewBinding(RaiseRecommendAdapter.PraticeHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at holder creation if the practice row layout is missing the id or holds
    // a non-TextView there. A layout change surfaces here rather than later at bind time.
    target.tv_pratice_title = Utils.findRequiredViewAsType(source, R.id.tv_pratice_title, "field 'tv_pratice_title'", TextView.class);
    target.tv_difficulty_desc = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_desc, "field 'tv_difficulty_desc'", TextView.class);
    target.tv_exam_num = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tv_exam_num'", TextView.class);
  }

  @Override
  public void unbind() {
    RaiseRecommendAdapter.PraticeHolder target = this.target;
    // A repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pratice_title = null;
    target.tv_difficulty_desc = null;
    target.tv_exam_num = null;

    super.unbind();
  }
}
