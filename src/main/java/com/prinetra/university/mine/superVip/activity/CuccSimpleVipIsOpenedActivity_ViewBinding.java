/*
 * Connects the VIP screen's layout views to the activity's fields, sends its clicks to
 * onViewClicked, and undoes both in unbind. The constructor looks each id up inside source and
 * checks that the view has the field's type. For each of the fifteen clickable ids, it keeps the
 * View in a private field and attaches a DebouncingOnClickListener that calls
 * target.onViewClicked. unbind first clears target, so a second call throws; it then nulls every
 * bound field and removes every click listener it attached.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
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

public class CuccSimpleVipIsOpenedActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CuccSimpleVipIsOpenedActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners after the
   * activity's fields are already null.
   */
  private View viewTvBack;

  private View viewLlNceeGradeUp;

  private View viewLlEnrollProbability;

  private View viewLlForm;

  private View viewLlInteract;

  private View viewRlServiceHint;

  private View viewRlCommonQuestion;

  private View viewRlCustomCenter;

  private View viewRlVipExit;

  private View viewRb1;

  private View viewRb2;

  private View viewRb3;

  private View viewRb4;

  private View viewTvCardPaySure;

  private View viewRb5;

  @UiThread
  public CuccSimpleVipIsOpenedActivity_ViewBinding(CuccSimpleVipIsOpenedActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuccSimpleVipIsOpenedActivity_ViewBinding(final CuccSimpleVipIsOpenedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // handler. castView then checks the type, which here is TextView.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread. This keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and type-checked in one call and are not kept for
    // unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    // Clicks on this view reach the branch of onViewClicked that opens the score-raising screen.
    view = Utils.findRequiredView(source, R.id.ll_ncee_grade_up, "field 'mLlNceeGradeUp' and method 'onViewClicked'");
    target.mLlNceeGradeUp = Utils.castView(view, R.id.ll_ncee_grade_up, "field 'mLlNceeGradeUp'", LinearLayout.class);
    viewLlNceeGradeUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on this view reach the branch that starts the SingleCall validation chain.
    view = Utils.findRequiredView(source, R.id.ll_enroll_probability, "field 'mLlEnrollProbability' and method 'onViewClicked'");
    target.mLlEnrollProbability = Utils.castView(view, R.id.ll_enroll_probability, "field 'mLlEnrollProbability'", LinearLayout.class);
    viewLlEnrollProbability = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on this view reach the branch that makes the form component call.
    view = Utils.findRequiredView(source, R.id.ll_form, "field 'mLlForm' and method 'onViewClicked'");
    target.mLlForm = Utils.castView(view, R.id.ll_form, "field 'mLlForm'", LinearLayout.class);
    viewLlForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interact, "field 'mLlInteract' and method 'onViewClicked'");
    target.mLlInteract = Utils.castView(view, R.id.ll_interact, "field 'mLlInteract'", LinearLayout.class);
    viewLlInteract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on this view reach the branch that opens the service description screen.
    view = Utils.findRequiredView(source, R.id.rl_service_hint, "field 'mRlServiceHint' and method 'onViewClicked'");
    target.mRlServiceHint = Utils.castView(view, R.id.rl_service_hint, "field 'mRlServiceHint'", RelativeLayout.class);
    viewRlServiceHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_question, "field 'mRlCommonQuestion' and method 'onViewClicked'");
    target.mRlCommonQuestion = Utils.castView(view, R.id.rl_common_question, "field 'mRlCommonQuestion'", RelativeLayout.class);
    viewRlCommonQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on this view reach the branch that opens the customer service chat.
    view = Utils.findRequiredView(source, R.id.rl_custom_center, "field 'mRlCustomCenter' and method 'onViewClicked'");
    target.mRlCustomCenter = Utils.castView(view, R.id.rl_custom_center, "field 'mRlCustomCenter'", RelativeLayout.class);
    viewRlCustomCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mLlInteractHint = Utils.findRequiredViewAsType(source, R.id.ll_interact_hint, "field 'mLlInteractHint'", LinearLayout.class);
    // Clicks on this view reach the branch that opens the exit-VIP screen.
    view = Utils.findRequiredView(source, R.id.rl_vip_exit, "field 'mRlVipExit' and method 'onViewClicked'");
    target.mRlVipExit = Utils.castView(view, R.id.rl_vip_exit, "field 'mRlVipExit'", RelativeLayout.class);
    viewRlVipExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Each radio button forwards every click, even when it is already checked. As a result,
    // onViewClicked resets the month and payMode values on repeated taps too.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'mRb1' and method 'onViewClicked'");
    target.mRb1 = Utils.castView(view, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRl12 = Utils.findRequiredViewAsType(source, R.id.rl_12, "field 'mRl12'", RelativeLayout.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'mRb2' and method 'onViewClicked'");
    target.mRb2 = Utils.castView(view, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRl6 = Utils.findRequiredViewAsType(source, R.id.rl_6, "field 'mRl6'", RelativeLayout.class);
    target.mTvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'mTvPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'mRb3' and method 'onViewClicked'");
    target.mRb3 = Utils.castView(view, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    viewRb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'mRl3'", RelativeLayout.class);
    // rb_4's click sets 12 months in the activity, and the rl_* containers around the buttons get
    // no listener.
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'mRb4' and method 'onViewClicked'");
    target.mRb4 = Utils.castView(view, R.id.rb_4, "field 'mRb4'", RadioButton.class);
    viewRb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRl0 = Utils.findRequiredViewAsType(source, R.id.rl_0, "field 'mRl0'", RelativeLayout.class);
    // The radio group is bound as MyRadioGroup but gets no click listener; only its buttons are
    // wired.
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.payGroup, "field 'mPayGroup'", MyRadioGroup.class);
    // This is the renewal button. Its click opens the confirmation dialog, which is the only path
    // to startPay.
    view = Utils.findRequiredView(source, R.id.tv_card_pay_sure, "field 'mTvCardPaySure' and method 'onViewClicked'");
    target.mTvCardPaySure = Utils.castView(view, R.id.tv_card_pay_sure, "field 'mTvCardPaySure'", TextView.class);
    viewTvCardPaySure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_price5, "field 'mTvPrice5'", TextView.class);
    // rb_5 is bound only for its handler, so no activity field receives it. Its view is kept in
    // viewRb5 so the listener can still be removed.
    view = Utils.findRequiredView(source, R.id.rb_5, "method 'onViewClicked'");
    viewRb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and then the field is cleared before anything else, so a second
    // call fails fast with IllegalStateException instead of touching cleared state.
    CuccSimpleVipIsOpenedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views that belong to the destroyed
    // layout.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mIvHead = null;
    target.mTvMore = null;
    target.mTvName = null;
    target.mTvVipTime = null;
    target.mLlNceeGradeUp = null;
    target.mLlEnrollProbability = null;
    target.mLlForm = null;
    target.mLlInteract = null;
    target.mRlServiceHint = null;
    target.mRlCommonQuestion = null;
    target.mRlCustomCenter = null;
    target.mScrollview = null;
    target.mLlInteractHint = null;
    target.mRlVipExit = null;
    target.mTvPrice = null;
    target.mRb1 = null;
    target.mRl12 = null;
    target.mTvPrice2 = null;
    target.mRb2 = null;
    target.mRl6 = null;
    target.mTvPrice3 = null;
    target.mRb3 = null;
    target.mRl3 = null;
    target.mRb4 = null;
    target.mRl0 = null;
    target.mPayGroup = null;
    target.mTvCardPaySure = null;
    target.mTvPrice5 = null;

    // Removing each listener breaks the link from the view back to target, so a view that outlives
    // the binding can no longer call onViewClicked.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewLlNceeGradeUp.setOnClickListener(null);
    viewLlNceeGradeUp = null;
    viewLlEnrollProbability.setOnClickListener(null);
    viewLlEnrollProbability = null;
    viewLlForm.setOnClickListener(null);
    viewLlForm = null;
    viewLlInteract.setOnClickListener(null);
    viewLlInteract = null;
    viewRlServiceHint.setOnClickListener(null);
    viewRlServiceHint = null;
    viewRlCommonQuestion.setOnClickListener(null);
    viewRlCommonQuestion = null;
    viewRlCustomCenter.setOnClickListener(null);
    viewRlCustomCenter = null;
    viewRlVipExit.setOnClickListener(null);
    viewRlVipExit = null;
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewRb3.setOnClickListener(null);
    viewRb3 = null;
    viewRb4.setOnClickListener(null);
    viewRb4 = null;
    viewTvCardPaySure.setOnClickListener(null);
    viewTvCardPaySure = null;
    // rb_5 is cleared here like the others, even though it has no activity field, because it too
    // carries a listener.
    viewRb5.setOnClickListener(null);
    viewRb5 = null;
  }
}
