/*
 * Binds the tip text view of an InteractTipAdapter.TipHolder from the tv_tip id during the
 * holder's ButterKnife.bind call, and unbind nulls it. findRequiredViewAsType fails if the layout
 * lacks a TextView with that id.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class InteractTipAdapter$TipHolder_ViewBinding implements Unbinder {
  private InteractTipAdapter.TipHolder holder;

  @UiThread
  public InteractTipAdapter$TipHolder_ViewBinding(InteractTipAdapter.TipHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractTipAdapter.TipHolder holder = this.holder;
    // A second unbind throws, because the holder reference is already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_tip = null;
  }
}
