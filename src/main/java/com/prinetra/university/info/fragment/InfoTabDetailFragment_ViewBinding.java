/*
 * Attaches the fragment's news ListView and refresh layout from its root view, and nulls both
 * fields again on unbind.
 */
package com.prinetra.university.info.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class InfoTabDetailFragment_ViewBinding implements Unbinder {
  private InfoTabDetailFragment target;

  @UiThread
  public InfoTabDetailFragment_ViewBinding(InfoTabDetailFragment target, View source) {
    this.target = target;

    // Both views must exist in the root layout with these ids and types. Otherwise binding throws
    // before the fragment uses them.
    target.newsList = Utils.findRequiredViewAsType(source, R.id.newsList, "field 'newsList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoTabDetailFragment target = this.target;
    // This guards against a second unbind(), because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsList = null;
    target.mLayout = null;
  }
}
