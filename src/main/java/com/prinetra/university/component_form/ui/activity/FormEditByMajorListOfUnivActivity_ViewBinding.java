/*
 * Fills FormEditByMajorListOfUnivActivity's mTipTvEmpty and mTipBtnEmpty by looking up tipTv_empty
 * and tipBtn_empty as TextViews under a root view, which is the window's decor view when only the
 * activity is given. unbind clears both fields and drops the target.
 */
package com.prinetra.university.component_form.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_form.R;

public class FormEditByMajorListOfUnivActivity_ViewBinding implements Unbinder {
  private FormEditByMajorListOfUnivActivity target;

  @UiThread
  public FormEditByMajorListOfUnivActivity_ViewBinding(
      FormEditByMajorListOfUnivActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormEditByMajorListOfUnivActivity_ViewBinding(FormEditByMajorListOfUnivActivity target,
      View source) {
    this.target = target;

    target.mTipTvEmpty = Utils.findRequiredViewAsType(source, R.id.tipTv_empty, "field 'mTipTvEmpty'", TextView.class);
    target.mTipBtnEmpty = Utils.findRequiredViewAsType(source, R.id.tipBtn_empty, "field 'mTipBtnEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormEditByMajorListOfUnivActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTvEmpty = null;
    target.mTipBtnEmpty = null;
  }
}
