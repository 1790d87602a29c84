/*
 * Looks up PointRecordActivity's title, refresh layout and list views by id with ButterKnife and
 * sends debounced back-view clicks to its onClick; unbind later clears those fields and that
 * listener. The one-argument constructor resolves the views under the activity window's decor
 * view.
 */
package com.prinetra.university.mine.point.activity;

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

public class PointRecordActivity_ViewBinding implements Unbinder {
  private PointRecordActivity target;

  /**
   * The back view has no field on the activity, so it is stored here only so unbind can remove its
   * listener.
   */
  private View backView;

  @UiThread
  public PointRecordActivity_ViewBinding(PointRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRecordActivity_ViewBinding(final PointRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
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
    PointRecordActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mLayout = null;
    target.mList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
