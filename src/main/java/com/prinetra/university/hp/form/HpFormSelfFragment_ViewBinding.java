/*
 * Connects HpFormSelfFragment's three view fields and the start button's click to views found by
 * id in the given source view, and undoes this in unbind. A missing or wrongly typed view makes
 * the findRequired lookups throw, and clicks on the start button reach target.onClick through a
 * debouncing listener. unbind works only once per instance.
 */
package com.prinetra.university.hp.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpFormSelfFragment_ViewBinding implements Unbinder {
  private HpFormSelfFragment target;

  /**
   * Kept so unbind can detach the click listener from the start button.
   */
  private View view2131494051;

  @UiThread
  public HpFormSelfFragment_ViewBinding(final HpFormSelfFragment target, View source) {
    this.target = target;

    View view;
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    target.formTitleTv = Utils.findRequiredViewAsType(source, R.id.formTitleTv, "field 'formTitleTv'", TextView.class);
    target.controlList = Utils.findRequiredViewAsType(source, R.id.controlList, "field 'controlList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.startTv, "method 'onClick'");
    view2131494051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpFormSelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above.
    this.target = null;

    target.tipTv = null;
    target.formTitleTv = null;
    target.controlList = null;

    view2131494051.setOnClickListener(null);
    view2131494051 = null;
  }
}
