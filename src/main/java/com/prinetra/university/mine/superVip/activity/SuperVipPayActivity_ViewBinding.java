/*
 * Binds SuperVipPayActivity's views with Butter Knife. The constructor finds each required view by
 * id under a root view and assigns it to the activity's field. Four of these views (the back
 * arrow, both payment radio buttons and the pay button) also get a debouncing click listener that
 * calls onViewClicked with the clicked view, which the activity tells apart by id. unbind runs
 * once, nulling every field and then detaching the four listeners through references kept in this
 * object.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SuperVipPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SuperVipPayActivity target;

  /**
   * These four references outlive the cleared activity fields, so their listeners can still be
   * removed in unbind.
   */
  private View tvBackView;

  private View alipayBtnView;

  private View wechatBtnView;

  private View paySureView;

  @UiThread
  public SuperVipPayActivity_ViewBinding(SuperVipPayActivity target) {
    // With no explicit root, the activity's decor view is searched, so the activity's views must
    // already be in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperVipPayActivity_ViewBinding(final SuperVipPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, which names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", AppBarLayout.class);
    // Assigned as a plain View, with no cast, because the field's declared type is View.
    target.layout_price_compare = Utils.findRequiredView(source, R.id.layout_price_compare, "field 'layout_price_compare'");
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEffectTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_effect_time_hint, "field 'mTvEffectTimeHint'", TextView.class);
    target.mTvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'mTvEffectTime'", TextView.class);
    // The radio buttons get click listeners in addition to their checked behaviour inside
    // mPayGroup, but the activity's handler does nothing for them.
    view = Utils.findRequiredView(source, R.id.alipayBtn, "field 'mAlipayBtn' and method 'onViewClicked'");
    target.mAlipayBtn = Utils.castView(view, R.id.alipayBtn, "field 'mAlipayBtn'", RadioButton.class);
    alipayBtnView = view;
    // DebouncingOnClickListener drops clicks until the next frame, so a fast double tap on the pay
    // button starts one submit rather than two.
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
    // The group itself gets no listener; the activity only reads its checked id.
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.payGroup, "field 'mPayGroup'", RadioGroup.class);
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
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperVipPayActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTitleBar = null;
    target.layout_price_compare = null;
    target.mTvOldPrice = null;
    target.mTvCoupon = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvEffectTimeHint = null;
    target.mTvEffectTime = null;
    target.mAlipayBtn = null;
    target.mWechatBtn = null;
    target.mPayGroup = null;
    target.mEtPhone = null;
    target.mTvPaySure = null;
    target.tv_current_price = null;
    target.mSvContent = null;

    // Listeners are removed after the fields are nulled, using the saved views, so the views stop
    // calling back into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    alipayBtnView.setOnClickListener(null);
    alipayBtnView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;
    paySureView.setOnClickListener(null);
    paySureView = null;
  }
}
