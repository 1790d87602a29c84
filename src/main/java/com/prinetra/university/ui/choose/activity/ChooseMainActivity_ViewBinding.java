/*
 * Wires ChooseMainActivity's fields to views in its layout and sends clicks on the back text, the
 * confirm text and the three radio buttons to onViewClicked, which tells them apart by view id.
 * Every click listener is a debouncing one, so a rapid second tap is dropped. The radio group is
 * bound as a field only, and back and confirm get listeners without fields. unbind may run once:
 * it nulls the seven fields, then detaches the five listeners through the view references kept for
 * that purpose.
 */
package com.prinetra.university.ui.choose.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ChooseMainActivity_ViewBinding implements Unbinder {
  private ChooseMainActivity target;

  private View backView;

  private View univView;

  private View subjectView;

  private View majorView;

  private View confirmView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  @UiThread
  public ChooseMainActivity_ViewBinding(ChooseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMainActivity_ViewBinding(final ChooseMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when its id is missing from the layout, so a
    // layout that drops one of these views fails as soon as the binding is created.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mListKq = Utils.findRequiredViewAsType(source, R.id.list_kq, "field 'mListKq'", GridView.class);
    target.mListYear = Utils.findRequiredViewAsType(source, R.id.list_year, "field 'mListYear'", GridView.class);
    // The radio buttons are both fields and click targets; a radio click only records the query
    // type in the activity.
    view = Utils.findRequiredView(source, R.id.rb_univ, "field 'mRbUniv' and method 'onViewClicked'");
    target.mRbUniv = Utils.castView(view, R.id.rb_univ, "field 'mRbUniv'", AppCompatRadioButton.class);
    univView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_subject, "field 'mRbSubject' and method 'onViewClicked'");
    target.mRbSubject = Utils.castView(view, R.id.rb_subject, "field 'mRbSubject'", AppCompatRadioButton.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_major, "field 'mRbMajor' and method 'onViewClicked'");
    target.mRbMajor = Utils.castView(view, R.id.rb_major, "field 'mRbMajor'", AppCompatRadioButton.class);
    majorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRgSearch = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'mRgSearch'", RadioGroup.class);
    // Back and confirm are bound for clicks only, and their views are held here just so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    ChooseMainActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mListKq = null;
    target.mListYear = null;
    target.mRbUniv = null;
    target.mRbSubject = null;
    target.mRbMajor = null;
    target.mRgSearch = null;

    // The listeners are removed through the held view references, which still point at the views
    // after the activity's fields have been nulled.
    univView.setOnClickListener(null);
    univView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    majorView.setOnClickListener(null);
    majorView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
