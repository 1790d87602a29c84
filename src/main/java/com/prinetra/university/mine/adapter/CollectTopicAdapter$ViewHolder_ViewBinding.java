/*
 * Fills the five view fields of CollectTopicAdapter.ViewHolder from a topic row and clears them on
 * unbind. Each lookup is by resource id with a cast to ImageView or TextView, and a missing id
 * fails with the field named. A second unbind throws IllegalStateException because the target
 * reference is nulled first.
 */
package com.prinetra.university.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class CollectTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectTopicAdapter.ViewHolder target;

  @UiThread
  public CollectTopicAdapter$ViewHolder_ViewBinding(CollectTopicAdapter.ViewHolder target,
      View source) {
    // Kept until unbind; no listeners are added, so unbind only nulls fields.
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectTopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.numTv = null;
    target.collectTv = null;
  }
}
