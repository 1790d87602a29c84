/*
 * Connects a FindUpdateGeneralActivity to its layout, the binding that ButterKnife.bind(this) in
 * that activity's initViews uses. The constructor finds seven required views under a root view and
 * assigns them to the activity's fields, casting each to its declared type. No click listeners are
 * attached, so unbind only nulls the fields and marks the binding as released; a second call
 * throws.
 */
package com.prinetra.university.find.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FindUpdateGeneralActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private FindUpdateGeneralActivity target;

  @UiThread
  public FindUpdateGeneralActivity_ViewBinding(FindUpdateGeneralActivity target) {
    // The decor view is the search root, so the activity's layout must already be set or these
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindUpdateGeneralActivity_ViewBinding(FindUpdateGeneralActivity target, View source) {
    this.target = target;

    target.toolB_follow = Utils.findRequiredViewAsType(source, R.id.toolB_follow, "field 'toolB_follow'", Toolbar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    // If a view with this id is missing or of the wrong type, the constructor throws instead of
    // leaving the field null.
    target.vg_recommendFollow = Utils.findRequiredViewAsType(source, R.id.vg_recommendFollow, "field 'vg_recommendFollow'", ViewGroup.class);
    target.tv_choose_title_name = Utils.findRequiredViewAsType(source, R.id.tv_choose_title_name, "field 'tv_choose_title_name'", TextView.class);
    target.rv_recommendFollows = Utils.findRequiredViewAsType(source, R.id.rv_recommendFollows, "field 'rv_recommendFollows'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    // tipBar is declared as a plain View, so it is looked up without a cast.
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUpdateGeneralActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolB_follow = null;
    target.mList = null;
    target.vg_recommendFollow = null;
    target.tv_choose_title_name = null;
    target.rv_recommendFollows = null;
    target.mLayout = null;
    target.tipBar = null;
  }
}
