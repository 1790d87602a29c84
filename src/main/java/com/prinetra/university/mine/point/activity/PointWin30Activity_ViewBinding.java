/*
 * Connects PointWin30Activity's coupon image, title, task layouts, tip and exchange views to its
 * fields with ButterKnife and sends debounced exchange and back clicks to its onClick. The
 * layout_* and tv_task fields are bound as plain Views with no type check, while the others are
 * checked against their declared types. unbind clears every field and both listeners and may run
 * only once.
 */
package com.prinetra.university.mine.point.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointWin30Activity_ViewBinding implements Unbinder {
  private PointWin30Activity target;

  /**
   * exchangeView and backView are held only so unbind can detach their listeners.
   */
  private View exchangeView;

  private View backView;

  @UiThread
  public PointWin30Activity_ViewBinding(PointWin30Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointWin30Activity_ViewBinding(final PointWin30Activity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    target.layout_share = Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share'");
    target.layout_comment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.layout_task = Utils.findRequiredView(source, R.id.layout_task, "field 'layout_task'");
    target.tv_task = Utils.findRequiredView(source, R.id.tv_task, "field 'tv_task'");
    // exchangeTv serves as both the mExchangeTv field and a click target, so it is found once and
    // then cast for the field; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.exchangeTv, "field 'mExchangeTv' and method 'onClick'");
    target.mExchangeTv = Utils.castView(view, R.id.exchangeTv, "field 'mExchangeTv'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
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
    PointWin30Activity target = this.target;
    // A null target means already unbound, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mIvCoupon = null;
    target.layout_share = null;
    target.layout_comment = null;
    target.layout_task = null;
    target.tv_task = null;
    target.mExchangeTv = null;
    target.tv_tip = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
