/*
 * Connects a FindUpdateActivity to its layout by looking up the list, refresh layout, title and
 * tip bar by id and storing them in the activity's fields. The back view gets a click listener
 * that forwards to the activity's onClick. unbind() clears those fields and the listener once;
 * calling it again throws.
 */
package com.prinetra.university.find.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FindUpdateActivity_ViewBinding implements Unbinder {
  private FindUpdateActivity target;

  private View tvBackView;

  @UiThread
  public FindUpdateActivity_ViewBinding(FindUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindUpdateActivity_ViewBinding(final FindUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    // The tip bar is stored as a plain View with no cast, since the activity only changes its
    // visibility.
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUpdateActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLayout = null;
    target.mTitleTv = null;
    target.tipBar = null;

    // Removing the listener drops the anonymous object that still holds the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
