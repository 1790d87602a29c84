/*
 * Connects GuideMainActivity's title field and click handler to views found under a root view. The
 * constructor looks up each view by id and stores the title view in the activity. It also gives
 * the four clickable views a debouncing listener that calls the activity's onClick, and keeps them
 * in fields. unbind later reverses this: it clears the activity's field and removes those
 * listeners. It can succeed once only, because it nulls target, and a second call throws. Both
 * constructors are marked for the UI thread.
 */
package com.prinetra.university.mine.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class GuideMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses a null target as the "already cleared" signal.
   */
  private GuideMainActivity target;

  private View viewTvBack;

  private View viewStepRe;

  private View viewMatchingRe;

  private View viewSimulationRe;

  @UiThread
  public GuideMainActivity_ViewBinding(GuideMainActivity target) {
    // Passes the window's decor view as the root, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideMainActivity_ViewBinding(final GuideMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes ButterKnife throw, with the quoted field name in the
    // message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    viewTvBack = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stepRe, "method 'onClick'");
    viewStepRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.matchingRe, "method 'onClick'");
    viewMatchingRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.simulationRe, "method 'onClick'");
    viewSimulationRe = view;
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
    // The field is copied to a local and then nulled, so a repeated unbind fails at the check
    // instead of nulling fields again.
    GuideMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewStepRe.setOnClickListener(null);
    viewStepRe = null;
    viewMatchingRe.setOnClickListener(null);
    viewMatchingRe = null;
    viewSimulationRe.setOnClickListener(null);
    viewSimulationRe = null;
  }
}
