/*
 * Connects CuccSimpleVipOpenSuccessActivity's annotated fields to views found under a root view,
 * and routes clicks on tvBack and tv_finish to its onViewClicked. The constructor looks up each
 * view once and fails if a required id is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears every field and the
 * target, and it works only once.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class CuccSimpleVipOpenSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CuccSimpleVipOpenSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvBackView;

  private View tvFinishView;

  @UiThread
  public CuccSimpleVipOpenSuccessActivity_ViewBinding(CuccSimpleVipOpenSuccessActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuccSimpleVipOpenSuccessActivity_ViewBinding(final CuccSimpleVipOpenSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The plain View is fetched first because it is needed twice: cast into the field and stored
    // in tvBackView for the listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The anonymous listener captures target and forwards the click; onViewClicked tells tvBack
    // and tv_finish apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvExitHint = Utils.findRequiredViewAsType(source, R.id.tv_exit_hint, "field 'mTvExitHint'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    // Same pattern as tvBack: one lookup serves both the field and the listener, and the view is
    // kept in tvFinishView.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_open_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_open_time_hint, "field 'tv_open_time_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuccSimpleVipOpenSuccessActivity target = this.target;
    // A second unbind throws, since the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvExitHint = null;
    target.mTvTime = null;
    target.mTvOrderNumber = null;
    target.mTvFinish = null;
    target.tv_open_time_hint = null;

    // Removing the listeners drops the last references the views hold to the activity through the
    // captured target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
