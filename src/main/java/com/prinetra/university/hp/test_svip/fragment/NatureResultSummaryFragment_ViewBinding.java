/*
 * Attaches the summary fragment's six views and forwards tv_lookAll clicks to onClickEvent through
 * a debouncing listener. unbind nulls every field and removes that listener, and it can run only
 * once.
 */
package com.prinetra.university.hp.test_svip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureResultSummaryFragment_ViewBinding implements Unbinder {
  private NatureResultSummaryFragment target;

  /**
   * Held only so unbind can detach the click listener from tv_lookAll.
   */
  private View lookAllView;

  @UiThread
  public NatureResultSummaryFragment_ViewBinding(final NatureResultSummaryFragment target,
      View source) {
    this.target = target;

    // Uses findRequiredView without a type check, because dateLayout and typeLayout are declared
    // as plain View.
    target.dateLayout = Utils.findRequiredView(source, R.id.dateLayout, "field 'dateLayout'");
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.typeLayout = Utils.findRequiredView(source, R.id.typeLayout, "field 'typeLayout'");
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    // The quoted string names the bound method in the error thrown if tv_lookAll is missing.
    View view = Utils.findRequiredView(source, R.id.tv_lookAll, "method 'onClickEvent'");
    lookAllView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureResultSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateLayout = null;
    target.dateTv = null;
    target.typeLayout = null;
    target.iconIv = null;
    target.tv_type = null;
    target.tv_summary = null;

    // Removing the listener drops the anonymous class's reference to target, so the fragment is no
    // longer reachable through this view.
    lookAllView.setOnClickListener(null);
    lookAllView = null;
  }
}
