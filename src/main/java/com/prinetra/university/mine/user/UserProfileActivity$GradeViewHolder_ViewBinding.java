/*
 * Looks up the nine grade-option views of a GradeViewHolder under a root view by id, and later
 * releases them. The constructor fills the holder's fields. unbind nulls those fields and clears
 * its own target, so each binding can be released only once.
 */
package com.prinetra.university.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UserProfileActivity$GradeViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; null afterwards marks the binding as cleared.
   */
  private UserProfileActivity.GradeViewHolder target;

  @UiThread
  public UserProfileActivity$GradeViewHolder_ViewBinding(UserProfileActivity.GradeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so the popup layout must contain all nine views.
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.threeTv, "field 'threeTv'", TextView.class);
    target.threeLine = Utils.findRequiredView(source, R.id.threeLine, "field 'threeLine'");
    target.threeView = Utils.findRequiredViewAsType(source, R.id.threeView, "field 'threeView'", LinearLayout.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.twoTv, "field 'twoTv'", TextView.class);
    target.twoLine = Utils.findRequiredView(source, R.id.twoLine, "field 'twoLine'");
    target.twoView = Utils.findRequiredViewAsType(source, R.id.twoView, "field 'twoView'", LinearLayout.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.oneTv, "field 'oneTv'", TextView.class);
    target.oneLine = Utils.findRequiredView(source, R.id.oneLine, "field 'oneLine'");
    target.oneView = Utils.findRequiredViewAsType(source, R.id.oneView, "field 'oneView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity.GradeViewHolder target = this.target;
    // A second call to unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.threeTv = null;
    target.threeLine = null;
    target.threeView = null;
    target.twoTv = null;
    target.twoLine = null;
    target.twoView = null;
    target.oneTv = null;
    target.oneLine = null;
    target.oneView = null;
  }
}
