/*
 * Connects a CuccSimpleVipDetailFragment to its inflated layout. The constructor finds each
 * required view by id, casts it and stores it in the fragment's matching field. It also wires
 * three clickable views to the fragment's onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may be called only once.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class CuccSimpleVipDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null here marks the bindings as already
   * cleared.
   */
  private CuccSimpleVipDetailFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View rlServiceHintView;

  private View tvCustomerOnlineView;

  private View tvOpenNowView;

  @UiThread
  public CuccSimpleVipDetailFragment_ViewBinding(final CuccSimpleVipDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'mTvTruePrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mLlNceeGradeUp = Utils.findRequiredViewAsType(source, R.id.ll_ncee_grade_up, "field 'mLlNceeGradeUp'", LinearLayout.class);
    target.mLlEnrollProbability = Utils.findRequiredViewAsType(source, R.id.ll_enroll_probability, "field 'mLlEnrollProbability'", LinearLayout.class);
    target.mLlInteract = Utils.findRequiredViewAsType(source, R.id.ll_interact, "field 'mLlInteract'", LinearLayout.class);
    target.mLlForm = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'mLlForm'", LinearLayout.class);
    // A lookup followed by castView is used here, not the one-step call, because this view both
    // fills a field and receives a click listener.
    view = Utils.findRequiredView(source, R.id.rl_service_hint, "field 'mRlServiceHint' and method 'onViewClicked'");
    target.mRlServiceHint = Utils.castView(view, R.id.rl_service_hint, "field 'mRlServiceHint'", RelativeLayout.class);
    rlServiceHintView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then hands the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvServiceIntro = Utils.findRequiredViewAsType(source, R.id.tv_service_intro, "field 'mTvServiceIntro'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_online, "field 'mTvCustomerOnline' and method 'onViewClicked'");
    target.mTvCustomerOnline = Utils.castView(view, R.id.tv_customer_online, "field 'mTvCustomerOnline'", TextView.class);
    tvCustomerOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_now, "field 'mTvOpenNow' and method 'onViewClicked'");
    target.mTvOpenNow = Utils.castView(view, R.id.tv_open_now, "field 'mTvOpenNow'", TextView.class);
    tvOpenNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuccSimpleVipDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is read and nulled before the fields are cleared, so a second unbind call fails at
    // the null check above instead of clearing twice.
    this.target = null;

    target.mIvTitle = null;
    target.mTvTruePrice = null;
    target.mTvOldPrice = null;
    target.mLlNceeGradeUp = null;
    target.mLlEnrollProbability = null;
    target.mLlInteract = null;
    target.mLlForm = null;
    target.mRlServiceHint = null;
    target.mTvServiceIntro = null;
    target.mScrollview = null;
    target.mTvCustomerOnline = null;
    target.mTvOpenNow = null;
    target.mLlBottom = null;

    // Removing the listeners drops the anonymous click handlers, each of which captures the
    // fragment as target.
    rlServiceHintView.setOnClickListener(null);
    rlServiceHintView = null;
    tvCustomerOnlineView.setOnClickListener(null);
    tvCustomerOnlineView = null;
    tvOpenNowView.setOnClickListener(null);
    tvOpenNowView = null;
  }
}
