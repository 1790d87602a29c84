/*
 * Connects the views of the VIP payment screen's layout to the fields of SimpleVipPayActivity and
 * sends clicks on five of them to its onViewClicked(View). The constructor looks up each id under
 * the given root view, casts it to the field's type and stores it in the activity, keeping the
 * five clickable views here as well. unbind() reverses this: it clears the activity's view fields,
 * detaches the click listeners and drops those views. It can run only once per instance, because
 * it nulls target first and a second call then finds no target.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

/**
 * Holds the activity and the clickable views between construction and unbind(), so the listeners
 * it attached can be removed later.
 */
public class SimpleVipPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private SimpleVipPayActivity target;

  /**
   * Kept only so unbind() can remove the click listener that the constructor put on this view.
   */
  private View tvBackView;

  private View alipayBtnView;

  private View wechatBtnView;

  private View rlPayWithCardView;

  private View paySureView;

  /**
   * Binds against the activity's whole window decor view, so every id in the activity's content
   * layout can be found.
   */
  @UiThread
  public SimpleVipPayActivity_ViewBinding(SimpleVipPayActivity target) {
    // Delegates to the two-argument constructor, which does all of the lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is searched for each id; a missing id makes Utils throw, and the message it
   * builds includes the quoted description.
   */
  @UiThread
  public SimpleVipPayActivity_ViewBinding(final SimpleVipPayActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up as a plain View first, so the same reference can both fill the
    // field and take the listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach doClick, which passes the
    // tapped view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; these views only fill fields and
    // get no listener.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", AppBarLayout.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.tv_curr_price = Utils.findRequiredViewAsType(source, R.id.tv_curr_price, "field 'tv_curr_price'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEffectTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_effect_time_hint, "field 'mTvEffectTimeHint'", TextView.class);
    target.mTvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'mTvEffectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipayBtn, "field 'mAlipayBtn' and method 'onViewClicked'");
    target.mAlipayBtn = Utils.castView(view, R.id.alipayBtn, "field 'mAlipayBtn'", RadioButton.class);
    alipayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatBtn, "field 'mWechatBtn' and method 'onViewClicked'");
    target.mWechatBtn = Utils.castView(view, R.id.wechatBtn, "field 'mWechatBtn'", RadioButton.class);
    wechatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.payGroup, "field 'mPayGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_with_card, "field 'mRlPayWithCard' and method 'onViewClicked'");
    target.mRlPayWithCard = Utils.castView(view, R.id.rl_pay_with_card, "field 'mRlPayWithCard'", RelativeLayout.class);
    rlPayWithCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_sure, "field 'mTvPaySure' and method 'onViewClicked'");
    target.mTvPaySure = Utils.castView(view, R.id.tv_pay_sure, "field 'mTvPaySure'", TextView.class);
    paySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so the activity sees this field as a plain View.
    target.layout_price_compare = Utils.findRequiredView(source, R.id.layout_price_compare, "field 'layout_price_compare'");
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
  }

  /**
   * Throws IllegalStateException if called a second time, because target was set to null by the
   * first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleVipPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call sees null and throws rather than
    // clearing twice.
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTitleBar = null;
    target.mTvOldPrice = null;
    target.mTvCoupon = null;
    target.tv_curr_price = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvEffectTimeHint = null;
    target.mTvEffectTime = null;
    target.mAlipayBtn = null;
    target.mWechatBtn = null;
    target.mPayGroup = null;
    target.mRlPayWithCard = null;
    target.mEtPhone = null;
    target.mTvPaySure = null;
    target.layout_price_compare = null;
    target.mSvContent = null;

    // Each listener is removed before its view is dropped, so the views no longer reference the
    // activity through the anonymous listeners.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    alipayBtnView.setOnClickListener(null);
    alipayBtnView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;
    rlPayWithCardView.setOnClickListener(null);
    rlPayWithCardView = null;
    paySureView.setOnClickListener(null);
    paySureView = null;
  }
}
