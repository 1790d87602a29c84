/*
 * Binds SuperVipActivity's views with Butter Knife. The constructor finds each required view by id
 * under a root view, stores it in the activity's field and hooks the tvBack click to
 * onViewClicked. unbind undoes this once, nulling the fields and detaching the click listener.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SuperVipActivity_ViewBinding implements Unbinder {
  private SuperVipActivity target;

  private View tvBackView;

  @UiThread
  public SuperVipActivity_ViewBinding(SuperVipActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the activity's
    // views must already be in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperVipActivity_ViewBinding(final SuperVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names both the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    // Kept so that unbind can still detach the listener after the activity's field has been
    // cleared.
    tvBackView = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap does
    // not run onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperVipActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTablayout = null;
    target.mFlContent = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
