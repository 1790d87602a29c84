/*
 * Binds the views of SimpleVipCardPayActivity's layout into its fields and sends clicks on the
 * back button and the two pay-confirm buttons to the activity's onViewClicked(View). The
 * constructor looks up each required view under the given root and assigns it to the activity. It
 * also keeps the three clickable views in private fields. unbind() must be called once, later, to
 * null the activity's fields and detach those three listeners; a second call throws.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SimpleVipCardPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which lets a repeated unbind
   * be detected.
   */
  private SimpleVipCardPayActivity target;

  /**
   * Kept apart from the activity's mTvBack so unbind() can still remove the click listener after
   * that field is nulled; the same holds for the two fields below.
   */
  private View viewTvBack;

  private View viewTvCardPaySure;

  private View viewTvTiyanCardPaySure;

  @UiThread
  public SimpleVipCardPayActivity_ViewBinding(SimpleVipCardPayActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleVipCardPayActivity_ViewBinding(final SimpleVipCardPayActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws IllegalStateException naming the quoted field
    // or method. castView throws if the view is not a TextView. Either way, a layout mismatch
    // fails here rather than later in the activity.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All three clickable
    // views share one handler, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", AppBarLayout.class);
    target.mEtCardPassword = Utils.findRequiredViewAsType(source, R.id.et_card_password, "field 'mEtCardPassword'", EditText.class);
    // One lookup feeds both the field and the listener, so the listener and mTvCardPaySure always
    // refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_card_pay_sure, "field 'mTvCardPaySure' and method 'onViewClicked'");
    target.mTvCardPaySure = Utils.castView(view, R.id.tv_card_pay_sure, "field 'mTvCardPaySure'", TextView.class);
    viewTvCardPaySure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTiyanCardPassword = Utils.findRequiredViewAsType(source, R.id.et_tiyan_card_password, "field 'mEtTiyanCardPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tiyan_card_pay_sure, "field 'mTvTiyanCardPaySure' and method 'onViewClicked'");
    target.mTvTiyanCardPaySure = Utils.castView(view, R.id.tv_tiyan_card_pay_sure, "field 'mTvTiyanCardPaySure'", TextView.class);
    viewTvTiyanCardPaySure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTiyanCardPayTip = Utils.findRequiredViewAsType(source, R.id.tv_tiyan_card_pay_tip, "field 'mTvTiyanCardPayTip'", TextView.class);
    target.mLlTiyanCardPay = Utils.findRequiredViewAsType(source, R.id.ll_tiyan_card_pay, "field 'mLlTiyanCardPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipCardPayActivity target = this.target;
    // A second unbind() finds target already null and throws, instead of calling
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTitleBar = null;
    target.mEtCardPassword = null;
    target.mTvCardPaySure = null;
    target.mEtTiyanCardPassword = null;
    target.mTvTiyanCardPaySure = null;
    target.mTvTiyanCardPayTip = null;
    target.mLlTiyanCardPay = null;

    // Detaching the listeners means these views no longer reference the activity through the
    // anonymous classes.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvCardPaySure.setOnClickListener(null);
    viewTvCardPaySure = null;
    viewTvTiyanCardPaySure.setOnClickListener(null);
    viewTvTiyanCardPaySure = null;
  }
}
