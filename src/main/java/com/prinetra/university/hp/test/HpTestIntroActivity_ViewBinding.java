/*
 * Binds HpTestIntroActivity's three TextViews and attaches click listeners to the start and back
 * views that forward to the activity's onClick. ButterKnife's DebouncingOnClickListener filters
 * rapid repeated clicks. unbind nulls the fields and detaches both listeners, and it can run only
 * once.
 */
package com.prinetra.university.hp.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpTestIntroActivity_ViewBinding implements Unbinder {
  private HpTestIntroActivity target;

  /**
   * Kept here because unbind nulls the target's fields but must still reach these views to remove
   * their listeners.
   */
  private View viewStartTv;

  private View viewTvBack;

  @UiThread
  public HpTestIntroActivity_ViewBinding(HpTestIntroActivity target) {
    // With no explicit source, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpTestIntroActivity_ViewBinding(final HpTestIntroActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.startTv, "field 'startTv' and method 'onClick'");
    target.startTv = Utils.castView(view, R.id.startTv, "field 'startTv'", TextView.class);
    viewStartTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpTestIntroActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTv = null;
    target.mBackTv = null;
    target.mTitleTv = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewStartTv.setOnClickListener(null);
    viewStartTv = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
