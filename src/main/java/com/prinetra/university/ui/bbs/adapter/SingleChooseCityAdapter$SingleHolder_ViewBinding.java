/*
 * Binds the single TextView of a SingleChooseCityAdapter.SingleHolder. It is stored in the field
 * text1 but looked up by id R.id.textView, so any layout passed to the adapter must contain that
 * id. unbind nulls the field and throws if called twice.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SingleChooseCityAdapter$SingleHolder_ViewBinding implements Unbinder {
  private SingleChooseCityAdapter.SingleHolder holder;

  @UiThread
  public SingleChooseCityAdapter$SingleHolder_ViewBinding(SingleChooseCityAdapter.SingleHolder holder,
      View source) {
    this.holder = holder;

    holder.text1 = Utils.findRequiredViewAsType(source, R.id.textView, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChooseCityAdapter.SingleHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.text1 = null;
  }
}
