/*
 * Binds MajorJobFragment's two text fields to the views with matching ids in the inflated layout,
 * throwing if either is missing or has a different type; unbind nulls them again and may be called
 * only once.
 */
package com.prinetra.university.hp.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorJobFragment_ViewBinding implements Unbinder {
  private MajorJobFragment target;

  @UiThread
  public MajorJobFragment_ViewBinding(MajorJobFragment target, View source) {
    this.target = target;

    target.majorJobTv = Utils.findRequiredViewAsType(source, R.id.majorJobTv, "field 'majorJobTv'", TextView.class);
    target.majorJobDirectionTv = Utils.findRequiredViewAsType(source, R.id.majorJobDirectionTv, "field 'majorJobDirectionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment release the views of a destroyed layout.
    target.majorJobTv = null;
    target.majorJobDirectionTv = null;
  }
}
