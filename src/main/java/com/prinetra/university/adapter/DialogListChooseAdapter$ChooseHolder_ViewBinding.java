/*
 * Sets tv_chooseText on a DialogListChooseAdapter.ChooseHolder to the TextView with id
 * tv_chooseText inside the row view, and throws if it is missing or not a TextView. unbind clears
 * the field and the holder reference; a second unbind throws IllegalStateException.
 */
package com.prinetra.university.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class DialogListChooseAdapter$ChooseHolder_ViewBinding implements Unbinder {
  private DialogListChooseAdapter.ChooseHolder target;

  @UiThread
  public DialogListChooseAdapter$ChooseHolder_ViewBinding(DialogListChooseAdapter.ChooseHolder target,
      View source) {
    this.target = target;

    target.tv_chooseText = Utils.findRequiredViewAsType(source, R.id.tv_chooseText, "field 'tv_chooseText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogListChooseAdapter.ChooseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chooseText = null;
  }
}
