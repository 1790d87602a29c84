/*
 * Connects RecommendAdapter.ViewHolder to a row view: the constructor looks up the image and two
 * text views by id and stores them in the holder's fields. unbind() later clears those fields, and
 * it can run only once per binding.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder target;

  @UiThread
  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is absent or the view has a different
    // type, and the quoted field name is used in that error message.
    target.univIv = Utils.findRequiredViewAsType(source, R.id.univIv, "field 'univIv'", ImageView.class);
    target.univNameTv = Utils.findRequiredViewAsType(source, R.id.univNameTv, "field 'univNameTv'", TextView.class);
    target.univProTv = Utils.findRequiredViewAsType(source, R.id.univProTv, "field 'univProTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.univIv = null;
    target.univNameTv = null;
    target.univProTv = null;
  }
}
