/*
 * Binds FindTopicFragment's three view fields by id from the given root view and clears them again
 * on unbind. Each lookup throws if the id is missing, and the typed lookups also throw if the view
 * is of another class. unbind nulls the target reference first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.prinetra.university.find.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FindTopicFragment_ViewBinding implements Unbinder {
  private FindTopicFragment target;

  @UiThread
  public FindTopicFragment_ViewBinding(FindTopicFragment target, View source) {
    this.target = target;

    target.mTopicList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mTopicList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicList = null;
    target.mLayout = null;
    target.tipBar = null;
  }
}
