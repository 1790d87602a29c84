/*
 * Connects HpRankAddActivity's @BindView fields and @OnClick method to the views in its layout.
 * The constructor looks up each id under a root view and fails with a descriptive message if a
 * view is missing or of the wrong type. The two clickable views get debounced listeners that
 * forward to target.onClick. unbind must be called at most once, and it nulls the fields and
 * detaches the listeners.
 */
package com.prinetra.university.component_match.ui.rank;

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

public class HpRankAddActivity_ViewBinding implements Unbinder {
  private HpRankAddActivity target;

  private View backView;

  private View finishView;

  @UiThread
  public HpRankAddActivity_ViewBinding(HpRankAddActivity target) {
    // The window's decor view is the lookup root, so this constructor should only run once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpRankAddActivity_ViewBinding(final HpRankAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the id is missing, naming both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    // Kept so unbind can detach the listener later.
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onClick'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wenBtn = Utils.findRequiredViewAsType(source, R.id.wenBtn, "field 'wenBtn'", RadioButton.class);
    target.liBtn = Utils.findRequiredViewAsType(source, R.id.liBtn, "field 'liBtn'", RadioButton.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    target.wenliGroup = Utils.findRequiredViewAsType(source, R.id.wenliGroup, "field 'wenliGroup'", RadioGroup.class);
    target.gradeEt = Utils.findRequiredViewAsType(source, R.id.gradeEt, "field 'gradeEt'", EditText.class);
    target.gradeTipTv = Utils.findRequiredViewAsType(source, R.id.gradeTipTv, "field 'gradeTipTv'", TextView.class);
    target.gradeNumTipTv = Utils.findRequiredViewAsType(source, R.id.gradeNumTipTv, "field 'gradeNumTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpRankAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.mTitleTv = null;
    target.finishTv = null;
    target.wenBtn = null;
    target.liBtn = null;
    target.labelTv = null;
    target.wenliGroup = null;
    target.gradeEt = null;
    target.gradeTipTv = null;
    target.gradeNumTipTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity that target
    // pointed to.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
