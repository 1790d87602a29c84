/*
 * Looks up the rv_case RecyclerView in the inflated layout and stores it in the fragment's
 * mRvCase, failing if the view is missing or of another type. unbind clears the field and throws
 * if it is called a second time.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SimpleVipCaseFragment_ViewBinding implements Unbinder {
  private SimpleVipCaseFragment target;

  @UiThread
  public SimpleVipCaseFragment_ViewBinding(SimpleVipCaseFragment target, View source) {
    this.target = target;

    target.mRvCase = Utils.findRequiredViewAsType(source, R.id.rv_case, "field 'mRvCase'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCase = null;
  }
}
