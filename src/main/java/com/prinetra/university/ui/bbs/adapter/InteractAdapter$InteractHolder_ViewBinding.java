/*
 * Holds the time-label binding shared by the answer and question row bindings, which extend it.
 * The constructor sets the holder's tv_interact_time and unbind nulls it; subclasses call it last
 * through super.unbind().
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class InteractAdapter$InteractHolder_ViewBinding implements Unbinder {
  private InteractAdapter.InteractHolder holder;

  @UiThread
  public InteractAdapter$InteractHolder_ViewBinding(InteractAdapter.InteractHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_interact_time = Utils.findRequiredViewAsType(source, R.id.tv_interact_time, "field 'tv_interact_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractAdapter.InteractHolder holder = this.holder;
    // A repeated unbind throws because the holder reference is cleared just below.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_interact_time = null;
  }
}
