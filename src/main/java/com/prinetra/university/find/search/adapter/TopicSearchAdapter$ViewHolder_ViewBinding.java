/*
 * Binds the single TextView of a topic search row to TopicSearchAdapter.ViewHolder.userNameTv and
 * nulls it on unbind, which throws if called a second time.
 */
package com.prinetra.university.find.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class TopicSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicSearchAdapter.ViewHolder target;

  @UiThread
  public TopicSearchAdapter$ViewHolder_ViewBinding(TopicSearchAdapter.ViewHolder target,
      View source) {
    // Stored so unbind can reach the holder; setting it to null there marks the binding as
    // cleared.
    this.target = target;

    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTv = null;
  }
}
