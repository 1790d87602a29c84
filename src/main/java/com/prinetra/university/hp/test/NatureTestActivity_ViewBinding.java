/*
 * Links NatureTestActivity's view fields to views found by id in a view tree, and sends clicks on
 * the submit view to onClickEvent. The one-argument constructor searches the activity's window
 * decor view. unbind clears the fields and the click listener, and it can succeed only once.
 */
package com.prinetra.university.hp.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureTestActivity_ViewBinding implements Unbinder {
  private NatureTestActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View submitView;

  @UiThread
  public NatureTestActivity_ViewBinding(NatureTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NatureTestActivity_ViewBinding(final NatureTestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the text names the
    // field for the error message.
    target.toolB_natureTest = Utils.findRequiredViewAsType(source, R.id.toolB_natureTest, "field 'toolB_natureTest'", Toolbar.class);
    target.tv_test_tip = Utils.findRequiredViewAsType(source, R.id.tv_test_tip, "field 'tv_test_tip'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.vp_testContent = Utils.findRequiredViewAsType(source, R.id.vp_testContent, "field 'vp_testContent'", ViewPager.class);
    target.tab_natureTest = Utils.findRequiredViewAsType(source, R.id.tab_natureTest, "field 'tab_natureTest'", TabLayout.class);
    // One lookup serves both the tv_testSubmit field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_testSubmit, "field 'tv_testSubmit' and method 'onClickEvent'");
    target.tv_testSubmit = Utils.castView(view, R.id.tv_testSubmit, "field 'tv_testSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureTestActivity target = this.target;
    // Clearing target first means a second call throws here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolB_natureTest = null;
    target.tv_test_tip = null;
    target.progressBar = null;
    target.vp_testContent = null;
    target.tab_natureTest = null;
    target.tv_testSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
