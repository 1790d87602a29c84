/*
 * Finds the rv_question RecyclerView in the inflated layout and stores it in the fragment's
 * mRvQuestion, throwing if the view is missing or not a RecyclerView. unbind clears that field and
 * throws if the bindings were already cleared.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SimpleVipQuestionFragment_ViewBinding implements Unbinder {
  private SimpleVipQuestionFragment target;

  @UiThread
  public SimpleVipQuestionFragment_ViewBinding(SimpleVipQuestionFragment target, View source) {
    this.target = target;

    target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvQuestion = null;
  }
}
