/*
 * Binds the suggestion text view of an InteractRecommendAdapter.TipHolder from the tv_recommend id
 * when the holder's ButterKnife.bind call runs, and unbind nulls it again. findRequiredViewAsType
 * fails if that view is absent or is not a TextView.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class InteractRecommendAdapter$TipHolder_ViewBinding implements Unbinder {
  private InteractRecommendAdapter.TipHolder holder;

  @UiThread
  public InteractRecommendAdapter$TipHolder_ViewBinding(InteractRecommendAdapter.TipHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractRecommendAdapter.TipHolder holder = this.holder;
    // A second unbind throws, since the holder was already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_recommend = null;
  }
}
