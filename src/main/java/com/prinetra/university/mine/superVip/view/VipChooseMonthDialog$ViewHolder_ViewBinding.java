/*
 * Binds the three widgets of the month-choosing dialog's layout onto its ViewHolder fields and
 * clears them again. The constructor resolves each id against the source view; unbind nulls the
 * fields and may run only once.
 */
package com.prinetra.university.mine.superVip.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class VipChooseMonthDialog$ViewHolder_ViewBinding implements Unbinder {
  private VipChooseMonthDialog.ViewHolder target;

  @UiThread
  public VipChooseMonthDialog$ViewHolder_ViewBinding(VipChooseMonthDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the source or the
    // view is not of the stated type.
    target.mAmoutview = Utils.findRequiredViewAsType(source, R.id.amoutview, "field 'mAmoutview'", AmountView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipChooseMonthDialog.ViewHolder target = this.target;
    // The target reference is cleared first, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmoutview = null;
    target.mTvPrice = null;
    target.mTvOk = null;
  }
}
