/*
 * Connects NatureTestSVIPPerFragment's list field to the RecyclerView in its inflated layout, and
 * releases it again on unbind. The constructor fails fast when the view is missing or has the
 * wrong type, and unbind may run only once.
 */
package com.prinetra.university.hp.test_svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureTestSVIPPerFragment_ViewBinding implements Unbinder {
  private NatureTestSVIPPerFragment target;

  @UiThread
  public NatureTestSVIPPerFragment_ViewBinding(NatureTestSVIPPerFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if rv_natureTest is absent from the layout or
    // is not a RecyclerView.
    target.rv_natureTest = Utils.findRequiredViewAsType(source, R.id.rv_natureTest, "field 'rv_natureTest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureTestSVIPPerFragment target = this.target;
    // A second unbind finds target already null and throws, which surfaces double-unbind bugs
    // instead of hiding them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_natureTest = null;
  }
}
