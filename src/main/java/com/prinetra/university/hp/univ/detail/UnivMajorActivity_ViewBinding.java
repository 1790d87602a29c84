/*
 * Connects UnivMajorActivity's annotated fields and its onClick handler to views. The one-argument
 * constructor searches from the activity window's decor view. The two-argument constructor finds
 * each required view by id, assigns it to the activity, and gives the back and more buttons a
 * debouncing listener that forwards to onClick. unbind may run once; it clears all seven fields
 * and both listeners, and a second call throws IllegalStateException.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.DropDownSpinner;
import com.prinetra.university.view.LineGraphicView;

public class UnivMajorActivity_ViewBinding implements Unbinder {
  private UnivMajorActivity target;

  /**
   * The tvBack view, kept so unbind can remove its listener.
   */
  private View view2131494156;

  /**
   * The tvMore view, kept so unbind can remove its listener.
   */
  private View view2131494159;

  @UiThread
  public UnivMajorActivity_ViewBinding(UnivMajorActivity target) {
    // Uses the whole window as the search root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnivMajorActivity_ViewBinding(final UnivMajorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    view2131494156 = view;
    // Ignores further clicks until it re-enables itself, so a double tap on back or more reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view2131494159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.typeDropSp = Utils.findRequiredViewAsType(source, R.id.typeDropSp, "field 'typeDropSp'", DropDownSpinner.class);
    target.univMajorScoreList = Utils.findRequiredViewAsType(source, R.id.univMajorScoreList, "field 'univMajorScoreList'", ListView.class);
    target.majorNameTv = Utils.findRequiredViewAsType(source, R.id.majorNameTv, "field 'majorNameTv'", TextView.class);
    target.scoreLineView = Utils.findRequiredViewAsType(source, R.id.scoreLineView, "field 'scoreLineView'", LineGraphicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnivMajorActivity target = this.target;
    // Set to null below, so a second unbind fails here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.tvMore = null;
    target.mTitleTv = null;
    target.typeDropSp = null;
    target.univMajorScoreList = null;
    target.majorNameTv = null;
    target.scoreLineView = null;

    view2131494156.setOnClickListener(null);
    view2131494156 = null;
    view2131494159.setOnClickListener(null);
    view2131494159 = null;
  }
}
