/*
 * Binds and unbinds the three text views declared on OldHolder, on top of the base holder binding.
 * The superclass constructor runs first and fills the inherited fields. This class then looks up
 * the subclass fields in the same item view. Unbind clears these fields and then delegates, so the
 * superclass clears the rest last.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RaiseRecommendAdapter$OldHolder_ViewBinding extends RaiseRecommendAdapter$RecommendHolder_ViewBinding {
  private RaiseRecommendAdapter.OldHolder target;

  @UiThread
  public RaiseRecommendAdapter$OldHolder_ViewBinding(RaiseRecommendAdapter.OldHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the old-exam row layout lacks any of these ids or the view
    // found is not a TextView. The layout must therefore contain all three.
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_old_title = Utils.findRequiredViewAsType(source, R.id.tv_old_title, "field 'tv_old_title'", TextView.class);
  }

  @Override
  public void unbind() {
    RaiseRecommendAdapter.OldHolder target = this.target;
    // Nulling target first makes any second unbind fail here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_major = null;
    target.tv_version = null;
    target.tv_old_title = null;

    super.unbind();
  }
}
