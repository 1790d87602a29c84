/*
 * Binds PointExchangeActivity's title and three inputs to its fields, and its submit and back
 * views to onClick, then undoes it all in unbind. submitTv is both a field and a click source,
 * while tvBack is only a click source; both views are kept here so unbind can detach their
 * listeners. After unbind the instance cannot be reused, because the cleared target makes a second
 * call throw.
 */
package com.prinetra.university.mine.point.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointExchangeActivity_ViewBinding implements Unbinder {
  private PointExchangeActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public PointExchangeActivity_ViewBinding(PointExchangeActivity activity) {
    // Searches from the decor view, so the ids must be in the activity's window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PointExchangeActivity_ViewBinding(final PointExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.receiverEt = Utils.findRequiredViewAsType(source, R.id.receiverEt, "field 'receiverEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    // submitTv is looked up once as a plain View and then cast for the field, so one object serves
    // as both field and click source; the cast throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    submitView = view;
    // Both listeners forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointExchangeActivity target = this.target;
    // target is nulled on the next line, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.receiverEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.submitTv = null;

    // Listeners are removed before the references are dropped, since each captures the activity
    // through target.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
