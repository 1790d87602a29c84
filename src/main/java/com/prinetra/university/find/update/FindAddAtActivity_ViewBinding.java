/*
 * Binds FindAddAtActivity's view fields by id and routes clicks on tvBack to the activity's
 * onClick through a debouncing listener that filters rapid repeat clicks. The one-argument
 * constructor searches from the window's decor view, so it needs the content view to be set
 * already. backView is kept so unbind can remove the click listener as well as null the fields. A
 * second unbind throws IllegalStateException.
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

public class FindAddAtActivity_ViewBinding implements Unbinder {
  private FindAddAtActivity target;

  private View backView;

  @UiThread
  public FindAddAtActivity_ViewBinding(FindAddAtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAddAtActivity_ViewBinding(final FindAddAtActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAddAtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLayout = null;
    target.mTitleTv = null;
    target.tvBack = null;
    target.tipBar = null;

    // Removing the listener drops the view's reference, through that listener, to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
