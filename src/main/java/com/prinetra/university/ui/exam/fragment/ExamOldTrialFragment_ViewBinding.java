/*
 * Looks up ExamOldTrialFragment's refresh layout and RecyclerView by id in the inflated view and
 * stores them in its fields, then clears both fields on unbind. It must be built after the layout
 * is inflated, and unbind may run only once.
 */
package com.prinetra.university.ui.exam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ExamOldTrialFragment_ViewBinding implements Unbinder {
  private ExamOldTrialFragment target;

  @UiThread
  public ExamOldTrialFragment_ViewBinding(ExamOldTrialFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type, naming the field in its message.
    target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
    target.rv_exam_trial = Utils.findRequiredViewAsType(source, R.id.rv_exam_trial, "field 'rv_exam_trial'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamOldTrialFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_refreshLayout = null;
    target.rv_exam_trial = null;
  }
}
