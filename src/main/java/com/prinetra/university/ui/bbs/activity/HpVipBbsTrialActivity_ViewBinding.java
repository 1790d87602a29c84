/*
 * Binds tvTitle and tvMore of HpVipBbsTrialActivity from a root view and routes clicks on tvBack
 * and layout_openVIP to onClickEvent through DebouncingOnClickListener; unbind reverses this. The
 * one-argument constructor uses the window's decor view as the root. The two clickable views are
 * not activity fields and are kept here only so their listeners can be removed.
 */
package com.prinetra.university.ui.bbs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpVipBbsTrialActivity_ViewBinding implements Unbinder {
  private HpVipBbsTrialActivity target;

  private View viewTvBack;

  private View viewLayoutOpenVip;

  @UiThread
  public HpVipBbsTrialActivity_ViewBinding(HpVipBbsTrialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpVipBbsTrialActivity_ViewBinding(final HpVipBbsTrialActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    // The description names only the method because this view is not bound to any field.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_openVIP, "method 'onClickEvent'");
    viewLayoutOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpVipBbsTrialActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;

    // Removing the listeners stops clicks from reaching the released activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewLayoutOpenVip.setOnClickListener(null);
    viewLayoutOpenVip = null;
  }
}
