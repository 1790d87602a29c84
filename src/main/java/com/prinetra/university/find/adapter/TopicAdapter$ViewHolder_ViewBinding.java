/*
 * ButterKnife binding for the topic row holder. It finds the image, title, subtitle and count
 * views by id and assigns them to the holder's fields, and unbind sets them back to null. A
 * missing or wrongly typed view fails the binding with an exception, and a second unbind throws
 * because the target is already cleared.
 */
package com.prinetra.university.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.numTv = null;
  }
}
