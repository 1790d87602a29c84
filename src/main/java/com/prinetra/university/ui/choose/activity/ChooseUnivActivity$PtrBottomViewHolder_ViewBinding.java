/*
 * Binds the footer holder's ptrBottomBar for ButterKnife: the constructor finds it in the given
 * source view by id as a LinearLayout, and unbind releases both the holder and that view
 * reference.
 */
package com.prinetra.university.ui.choose.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ChooseUnivActivity$PtrBottomViewHolder_ViewBinding implements Unbinder {
  private ChooseUnivActivity.PtrBottomViewHolder target;

  @UiThread
  public ChooseUnivActivity$PtrBottomViewHolder_ViewBinding(ChooseUnivActivity.PtrBottomViewHolder target,
      View source) {
    this.target = target;

    target.ptrBottomBar = Utils.findRequiredViewAsType(source, R.id.ptrBottomBar, "field 'ptrBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUnivActivity.PtrBottomViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrBottomBar = null;
  }
}
