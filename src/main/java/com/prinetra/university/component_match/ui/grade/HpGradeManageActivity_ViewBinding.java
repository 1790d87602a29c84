/*
 * Binds the grade management screen's views from a root view onto an HpGradeManageActivity's
 * fields and sends clicks on the back, add and more views to the activity's onClick. The
 * constructor does every lookup in one pass and attaches the listeners, and unbind() clears the
 * fields and listeners once. A second unbind() call throws.
 */
package com.prinetra.university.component_match.ui.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class HpGradeManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), which is how a repeated call is detected.
   */
  private HpGradeManageActivity target;

  /**
   * The three clickable views are kept so unbind() can remove their listeners. Only the more view
   * has no field on the target.
   */
  private View backView;

  private View addView;

  private View moreView;

  @UiThread
  public HpGradeManageActivity_ViewBinding(HpGradeManageActivity target) {
    // By default, the decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpGradeManageActivity_ViewBinding(final HpGradeManageActivity target, View source) {
    this.target = target;

    View view;
    // Missing or wrongly typed views throw here, leaving the target only partly bound.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    backView = view;
    // Debouncing ignores extra clicks until its re-enable has run on the main thread, so a double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    // kqLayout is bound as a plain View with no cast, matching its View field type on the
    // activity.
    target.kqLayout = Utils.findRequiredView(source, R.id.kqLayout, "field 'kqLayout'");
    target.kqTv = Utils.findRequiredViewAsType(source, R.id.kqTv, "field 'kqTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.gradeList = Utils.findRequiredViewAsType(source, R.id.gradeList, "field 'gradeList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.addTv, "field 'addTv'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addTipTv = Utils.findRequiredViewAsType(source, R.id.addTipTv, "field 'addTipTv'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.gradeSv = Utils.findRequiredViewAsType(source, R.id.gradeSv, "field 'gradeSv'", ScrollView.class);
    // tvMore is bound only for its click handler. moreView is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpGradeManageActivity target = this.target;
    // The target is read into a local and the field is cleared first, so a repeated call fails
    // this check instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.mTitleTv = null;
    target.kqLayout = null;
    target.kqTv = null;
    target.countTv = null;
    target.gradeList = null;
    target.addTv = null;
    target.addTipTv = null;
    target.tipLayout = null;
    target.addLayout = null;
    target.gradeSv = null;

    // Removing the listeners ends the views' references to the unbound activity's onClick.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
