/*
 * Binds thirteen views of BbsQuestionActivity from a root view and routes clicks on tvBack, tvMore
 * and rl_type to onViewClicked through DebouncingOnClickListener; unbind reverses every step. The
 * one-argument constructor uses the window's decor view as the root. Each view is looked up with a
 * ButterKnife required-view helper that fails when the id is missing, and the description string
 * names the field, plus the method for clickable views, in that error. A view that is both a field
 * and a click target is fetched once, cast for the field, kept in a local member and given its
 * listener.
 */
package com.prinetra.university.ui.bbs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class BbsQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null means the binding is already cleared.
   */
  private BbsQuestionActivity target;

  /**
   * The three clickable views are held here only so unbind can detach their listeners.
   */
  private View viewTvBack;

  private View viewTvMore;

  private View viewRlType;

  @UiThread
  public BbsQuestionActivity_ViewBinding(BbsQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsQuestionActivity_ViewBinding(final BbsQuestionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are bound as fields only and get no listener.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tvMore, "field 'mTvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", EditText.class);
    target.mTvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'mTvZishu'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mIvTypeDrop = Utils.findRequiredViewAsType(source, R.id.iv_type_drop, "field 'mIvTypeDrop'", ImageView.class);
    // The role row is cast to RelativeLayout because the activity hides it and anchors the role
    // popup to it.
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'mRlType' and method 'onViewClicked'");
    target.mRlType = Utils.castView(view, R.id.rl_type, "field 'mRlType'", RelativeLayout.class);
    viewRlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'mEtGrade'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsQuestionActivity target = this.target;
    // A second unbind throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled so the activity no longer refers to its views.
    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTvContent = null;
    target.mTvZishu = null;
    target.mEtPhone = null;
    target.mTvType = null;
    target.mIvTypeDrop = null;
    target.mRlType = null;
    target.mEtGrade = null;

    // Listeners are removed after the fields are cleared so no click reaches the released
    // activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewRlType.setOnClickListener(null);
    viewRlType = null;
  }
}
