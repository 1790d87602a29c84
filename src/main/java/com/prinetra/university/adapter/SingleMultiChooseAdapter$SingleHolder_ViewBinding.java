/*
 * ButterKnife Unbinder for SingleMultiChooseAdapter.SingleHolder. It binds R.id.text, not text1,
 * from the row view into the holder's text1 field, so the layout given to that adapter must
 * contain R.id.text as a TextView. unbind clears the field, and a second unbind throws.
 */
package com.prinetra.university.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SingleMultiChooseAdapter$SingleHolder_ViewBinding implements Unbinder {
  private SingleMultiChooseAdapter.SingleHolder holder;

  @UiThread
  public SingleMultiChooseAdapter$SingleHolder_ViewBinding(SingleMultiChooseAdapter.SingleHolder holder, View source) {
    this.holder = holder;

    holder.text1 = Utils.findRequiredViewAsType(source, R.id.text, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMultiChooseAdapter.SingleHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.text1 = null;
  }
}
