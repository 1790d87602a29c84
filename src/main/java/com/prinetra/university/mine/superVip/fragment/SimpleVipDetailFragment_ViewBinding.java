/*
 * Attaches a SimpleVipDetailFragment to its inflated layout. Each required view is found by id,
 * checked against its expected class and stored in the matching fragment field. The two clickable
 * views get listeners that forward to onViewClicked. unbind undoes this once, and a second call
 * throws.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SimpleVipDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeat call.
   */
  private SimpleVipDetailFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's own fields are nulled.
   */
  private View tvCustomerOnlineView;

  private View tvOpenNowView;

  @UiThread
  public SimpleVipDetailFragment_ViewBinding(final SimpleVipDetailFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw at bind time; the quoted text
    // names the field in the error.
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'mTvTruePrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mLlNceeGradeUp = Utils.findRequiredViewAsType(source, R.id.ll_ncee_grade_up, "field 'mLlNceeGradeUp'", LinearLayout.class);
    target.mLlEnrollProbability = Utils.findRequiredViewAsType(source, R.id.ll_enroll_probability, "field 'mLlEnrollProbability'", LinearLayout.class);
    target.mLlForm = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'mLlForm'", LinearLayout.class);
    target.mLlInteract = Utils.findRequiredViewAsType(source, R.id.ll_interact, "field 'mLlInteract'", LinearLayout.class);
    target.mTvServiceIntro = Utils.findRequiredViewAsType(source, R.id.tv_service_intro, "field 'mTvServiceIntro'", TextView.class);
    // A two-step lookup is used because this view both fills mTvCustomerOnline and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_online, "field 'mTvCustomerOnline' and method 'onViewClicked'");
    target.mTvCustomerOnline = Utils.castView(view, R.id.tv_customer_online, "field 'mTvCustomerOnline'", TextView.class);
    tvCustomerOnlineView = view;
    // The debouncing listener ignores a click that follows another too closely and passes the view
    // on, so onViewClicked sees the clicked view's id.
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
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the null check above.
    this.target = null;

    target.mIvTitle = null;
    target.mTvVipName = null;
    target.mTvTruePrice = null;
    target.mTvOldPrice = null;
    target.mLlNceeGradeUp = null;
    target.mLlEnrollProbability = null;
    target.mLlForm = null;
    target.mLlInteract = null;
    target.mTvServiceIntro = null;
    target.mTvCustomerOnline = null;
    target.mTvOpenNow = null;
    target.mScrollview = null;

    // Removing the listeners drops the click handlers, each of which captures the fragment as
    // target.
    tvCustomerOnlineView.setOnClickListener(null);
    tvCustomerOnlineView = null;
    tvOpenNowView.setOnClickListener(null);
    tvOpenNowView = null;
  }
}
