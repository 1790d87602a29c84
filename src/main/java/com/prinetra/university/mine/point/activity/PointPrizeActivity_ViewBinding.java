/*
 * Attaches PointPrizeActivity's title, balance label and prize grid to its fields, and sends back
 * and history taps to its onClick. Both click views are held here only so unbind can detach their
 * listeners; unbind clears the target first, so it succeeds exactly once.
 */
package com.prinetra.university.mine.point.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointPrizeActivity_ViewBinding implements Unbinder {
  private PointPrizeActivity target;

  private View backView;

  private View historyView;

  @UiThread
  public PointPrizeActivity_ViewBinding(PointPrizeActivity activity) {
    // Uses the decor view as the lookup root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PointPrizeActivity_ViewBinding(final PointPrizeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at this point, naming the field in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
    target.rv_gifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'rv_gifts'", RecyclerView.class);
    // tvBack and historyTv have no activity field; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyTv, "method 'onClick'");
    historyView = view;
    // Both listeners call one onClick, which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointPrizeActivity target = this.target;
    // Fails on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.pointTv = null;
    target.rv_gifts = null;

    // Detaches both listeners, which reach the activity through target, and then drops the views.
    backView.setOnClickListener(null);
    backView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
