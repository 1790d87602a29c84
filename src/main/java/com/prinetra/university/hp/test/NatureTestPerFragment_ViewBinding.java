/*
 * Finds the fragment's RecyclerView by id in the inflated view and stores it in rv_natureTest.
 * unbind clears that field.
 */
package com.prinetra.university.hp.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureTestPerFragment_ViewBinding implements Unbinder {
  private NatureTestPerFragment target;

  @UiThread
  public NatureTestPerFragment_ViewBinding(NatureTestPerFragment target, View source) {
    this.target = target;

    target.rv_natureTest = Utils.findRequiredViewAsType(source, R.id.rv_natureTest, "field 'rv_natureTest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureTestPerFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_natureTest = null;
  }
}
