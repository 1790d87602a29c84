/*
 * Connects the pay screen's layout to CuccSimpleVipPayActivity by looking up each required view
 * and storing it in the activity's fields. It then attaches click listeners to the back button,
 * the send button, the five radio buttons and the pay-confirm button. All of these listeners
 * forward to the single onViewClicked(View) method. The binding keeps its own references to the
 * clickable views, and unbind() uses them to detach the listeners. It also clears every field it
 * filled, and it may run only once per binding.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.baselibrary.widget.MyRadioGroup;
import com.prinetra.university.common_work.R;

public class CuccSimpleVipPayActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared in unbind(), so a null value marks the binding as already
   * released.
   */
  private CuccSimpleVipPayActivity target;

  /**
   * Each *View field below holds a view that received a click listener, so that unbind() can
   * remove the listener later.
   */
  private View tvBackView;

  private View tvSendView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View rb4View;

  private View rb5View;

  private View paySureView;

  @UiThread
  public CuccSimpleVipPayActivity_ViewBinding(CuccSimpleVipPayActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuccSimpleVipPayActivity_ViewBinding(final CuccSimpleVipPayActivity target, View source) {
    this.target = target;

    View view;
    // If tvBack is missing, findRequiredView fails with a message built from the description
    // string, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored.
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to the same onViewClicked(View), so the activity has
        // to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and stored, with no listener, so unbind() just nulls them.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mLayoutPriceCompare = Utils.findRequiredViewAsType(source, R.id.layout_price_compare, "field 'mLayoutPriceCompare'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each radio button gets its own click listener in addition to being part of mPayGroup. A tap
    // therefore reaches onViewClicked whatever the group does with it.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'mRb1' and method 'onViewClicked'");
    target.mRb1 = Utils.castView(view, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'mRb2' and method 'onViewClicked'");
    target.mRb2 = Utils.castView(view, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl12 = Utils.findRequiredViewAsType(source, R.id.rl_12, "field 'mRl12'", RelativeLayout.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'mRb3' and method 'onViewClicked'");
    target.mRb3 = Utils.castView(view, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl6 = Utils.findRequiredViewAsType(source, R.id.rl_6, "field 'mRl6'", RelativeLayout.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'mTvPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'mRb4' and method 'onViewClicked'");
    target.mRb4 = Utils.castView(view, R.id.rb_4, "field 'mRb4'", RadioButton.class);
    rb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'mRl3'", RelativeLayout.class);
    target.mTvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_price5, "field 'mTvPrice5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_5, "field 'mRb5' and method 'onViewClicked'");
    target.mRb5 = Utils.castView(view, R.id.rb_5, "field 'mRb5'", RadioButton.class);
    rb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl0 = Utils.findRequiredViewAsType(source, R.id.rl_0, "field 'mRl0'", RelativeLayout.class);
    // The group is looked up after its buttons have been bound. Both lookups succeed because they
    // search the same root view independently.
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.payGroup, "field 'mPayGroup'", MyRadioGroup.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_sure, "field 'mTvPaySure' and method 'onViewClicked'");
    target.mTvPaySure = Utils.castView(view, R.id.tv_pay_sure, "field 'mTvPaySure'", TextView.class);
    paySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CuccSimpleVipPayActivity target = this.target;
    // A second call to unbind() ends up here, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step throws, a retry hits the
    // guard instead of releasing the views twice.
    this.target = null;

    // The activity's fields are nulled so it no longer holds on to views from a destroyed layout.
    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTvOldPrice = null;
    target.mLayoutPriceCompare = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSend = null;
    target.mRb1 = null;
    target.mRl1 = null;
    target.mTvPrice = null;
    target.mRb2 = null;
    target.mRl12 = null;
    target.mTvPrice2 = null;
    target.mRb3 = null;
    target.mRl6 = null;
    target.mTvPrice3 = null;
    target.mRb4 = null;
    target.mRl3 = null;
    target.mTvPrice5 = null;
    target.mRb5 = null;
    target.mRl0 = null;
    target.mPayGroup = null;
    target.mSvContent = null;
    target.mTvPaySure = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    paySureView.setOnClickListener(null);
    paySureView = null;
  }
}
