/*
 * Connects HpSubjectActivity to its layout. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor assigns the list, refresh layout, title
 * and tip bar fields and routes clicks on tvBack and tvMore to target.onClick. unbind reverses all
 * of it.
 */
package com.prinetra.university.hp.subject;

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

public class HpSubjectActivity_ViewBinding implements Unbinder {
  private HpSubjectActivity target;

  /**
   * The back and more views are kept here because they are not fields of the activity, and unbind
   * needs them to remove the listeners.
   */
  private View backView;

  private View moreView;

  @UiThread
  public HpSubjectActivity_ViewBinding(HpSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpSubjectActivity_ViewBinding(final HpSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mSubjectList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mSubjectList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    moreView = view;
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
    HpSubjectActivity target = this.target;
    // Throws on a second call, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectList = null;
    target.mLayout = null;
    target.mTitleTv = null;
    target.tipBar = null;

    // Removing the listeners drops the references to the activity that the views would otherwise
    // keep.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
