/*
 * Binds HpGradeAddActivity's views and its click handler, and later clears them. The constructor
 * looks up each view in the given root, stores it on the activity's fields and routes taps on the
 * back and finish views to onClick. unbind nulls those fields and removes the two click listeners,
 * so it may be called only once after binding.
 */
package com.prinetra.university.component_match.ui.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class HpGradeAddActivity_ViewBinding implements Unbinder {
  private HpGradeAddActivity target;

  /**
   * Kept so unbind can remove the listener attached here.
   */
  private View viewTvBack;

  private View viewFinishTv;

  @UiThread
  public HpGradeAddActivity_ViewBinding(HpGradeAddActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpGradeAddActivity_ViewBinding(final HpGradeAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a quick double
    // tap yields a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onClick'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    viewFinishTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wenBtn = Utils.findRequiredViewAsType(source, R.id.wenBtn, "field 'wenBtn'", RadioButton.class);
    target.liBtn = Utils.findRequiredViewAsType(source, R.id.liBtn, "field 'liBtn'", RadioButton.class);
    target.wenliGroup = Utils.findRequiredViewAsType(source, R.id.wenliGroup, "field 'wenliGroup'", RadioGroup.class);
    target.gradeEt = Utils.findRequiredViewAsType(source, R.id.gradeEt, "field 'gradeEt'", EditText.class);
    target.gradeTipTv = Utils.findRequiredViewAsType(source, R.id.gradeTipTv, "field 'gradeTipTv'", TextView.class);
    target.gradeNumTipTv = Utils.findRequiredViewAsType(source, R.id.gradeNumTipTv, "field 'gradeNumTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpGradeAddActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.mTitleTv = null;
    target.finishTv = null;
    target.wenBtn = null;
    target.liBtn = null;
    target.wenliGroup = null;
    target.gradeEt = null;
    target.gradeTipTv = null;
    target.gradeNumTipTv = null;

    // Detaching the listeners stops them from calling into the unbound activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewFinishTv.setOnClickListener(null);
    viewFinishTv = null;
  }
}
