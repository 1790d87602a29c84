/*
 * Binds SimpleVipIsOpenServiceHintActivity's fields to the views of its layout and sends
 * back-button clicks to the activity's no-argument onViewClicked(). The constructor must run after
 * the content view is set, since each id is required and a missing one throws. unbind() nulls the
 * fields and detaches the single listener. It throws if called a second time.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SimpleVipIsOpenServiceHintActivity_ViewBinding implements Unbinder {
  private SimpleVipIsOpenServiceHintActivity target;

  /**
   * Held apart from mTvBack so unbind() can remove its listener after the activity's field has
   * been nulled.
   */
  private View viewTvBack;

  @UiThread
  public SimpleVipIsOpenServiceHintActivity_ViewBinding(SimpleVipIsOpenServiceHintActivity target) {
    // Searches the whole window from its decor view, so each id only has to exist somewhere in the
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleVipIsOpenServiceHintActivity_ViewBinding(
      final SimpleVipIsOpenServiceHintActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. A missing id or a view that is not
    // a TextView throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the target method takes no parameter.
        target.onViewClicked();
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", AppBarLayout.class);
    target.mTvServiceIntro = Utils.findRequiredViewAsType(source, R.id.tv_service_intro, "field 'mTvServiceIntro'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipIsOpenServiceHintActivity target = this.target;
    // Clearing target first marks the binding as released, which is what makes a repeated call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTitleBar = null;
    target.mTvServiceIntro = null;
    target.mTvHint = null;

    // Only tvBack carries a listener, so this is the only one to detach.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
