/*
 * Binds the update list and comment title of a FindUpdateDetailActivity.ViewHolder from a source
 * view, and releases them again on unbind. The constructor fills both fields immediately, and
 * unbind may run once per binding.
 */
package com.prinetra.university.find.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FindUpdateDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private FindUpdateDetailActivity.ViewHolder target;

  @UiThread
  public FindUpdateDetailActivity$ViewHolder_ViewBinding(FindUpdateDetailActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // holder never ends up with a missing list or label.
    target.updateList = Utils.findRequiredViewAsType(source, R.id.updateList, "field 'updateList'", ListView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUpdateDetailActivity.ViewHolder target = this.target;
    // The first unbind nulls the stored target, so a second call finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateList = null;
    target.commentTv = null;
  }
}
