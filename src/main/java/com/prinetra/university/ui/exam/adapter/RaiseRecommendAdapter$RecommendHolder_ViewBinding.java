/*
 * Implements the ButterKnife Unbinder for the shared holder base. The constructor fills layout_bg,
 * tv_major and tv_version from the item view, and unbind nulls them. Subclass bindings call this
 * constructor before binding their own fields, and call this unbind last from theirs, which
 * @CallSuper requires of overrides.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RaiseRecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private RaiseRecommendAdapter.RecommendHolder target;

  @UiThread
  public RaiseRecommendAdapter$RecommendHolder_ViewBinding(
      RaiseRecommendAdapter.RecommendHolder target, View source) {
    this.target = target;

    // layout_bg is a plain View, so it is looked up without a type check, but a missing id still
    // throws.
    target.layout_bg = Utils.findRequiredView(source, R.id.layout_bg, "field 'layout_bg'");
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseRecommendAdapter.RecommendHolder target = this.target;
    // Clearing target before the fields means any later unbind call throws, including one arriving
    // through a subclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bg = null;
    target.tv_major = null;
    target.tv_version = null;
  }
}
