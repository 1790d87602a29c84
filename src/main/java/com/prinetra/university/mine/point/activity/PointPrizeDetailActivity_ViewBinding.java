/*
 * Binds the prize-detail screen's title, image, point, info, count and exchange views to
 * PointPrizeDetailActivity's fields with ButterKnife, and sends clicks on the exchange and back
 * views to its onClick. The two-argument constructor does every lookup under a given root view;
 * the one-argument form uses the activity window's decor view as that root. unbind drops every
 * field and listener it set and may run only once, since a second call throws.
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

public class PointPrizeDetailActivity_ViewBinding implements Unbinder {
  private PointPrizeDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity reaches the same view through
   * exchangeTv.
   */
  private View exchangeView;

  private View backView;

  @UiThread
  public PointPrizeDetailActivity_ViewBinding(PointPrizeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointPrizeDetailActivity_ViewBinding(final PointPrizeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.detailIv, "field 'detailIv'", ImageView.class);
    target.detailPointTv = Utils.findRequiredViewAsType(source, R.id.detailPointTv, "field 'detailPointTv'", TextView.class);
    target.detailInfoTv = Utils.findRequiredViewAsType(source, R.id.detailInfoTv, "field 'detailInfoTv'", TextView.class);
    // exchangeTv is both a field and a click target, so it is found once as a plain View and then
    // cast for the field; the description string names both uses in the error thrown when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.exchangeTv, "field 'exchangeTv' and method 'onClick'");
    target.exchangeTv = Utils.castView(view, R.id.exchangeTv, "field 'exchangeTv'", TextView.class);
    exchangeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread has run again, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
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
    PointPrizeDetailActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails fast instead
    // of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.detailIv = null;
    target.detailPointTv = null;
    target.detailInfoTv = null;
    target.exchangeTv = null;
    target.countTv = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
