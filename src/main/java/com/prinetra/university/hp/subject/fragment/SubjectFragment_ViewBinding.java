/*
 * Links SubjectFragment's three view fields to views found under a given root, and clears them
 * again. ButterKnife's required lookups throw if an id is missing or the view has the wrong type.
 * unbind nulls the fields and the stored target.
 */
package com.prinetra.university.hp.subject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  @UiThread
  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    target.mSubjectList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mSubjectList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectList = null;
    target.mLayout = null;
    target.tipBar = null;
  }
}
