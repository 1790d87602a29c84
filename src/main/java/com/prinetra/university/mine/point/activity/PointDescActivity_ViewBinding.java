/*
 * Connects PointDescActivity to its layout: the constructor looks up each annotated view by id,
 * stores it in the activity's fields, and routes tvBack clicks to onClick, while unbind reverses
 * all of this. The target field doubles as the bound flag, so unbind can succeed only once per
 * instance.
 */
package com.prinetra.university.mine.point.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointDescActivity_ViewBinding implements Unbinder {
  private PointDescActivity target;

  private View backView;

  @UiThread
  public PointDescActivity_ViewBinding(PointDescActivity activity) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PointDescActivity_ViewBinding(final PointDescActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // string only names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.rv_pointDesc = Utils.findRequiredViewAsType(source, R.id.rv_pointDesc, "field 'rv_pointDesc'", RecyclerView.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.contentSv, "field 'contentSv'", NestedScrollView.class);
    target.questionOneTv = Utils.findRequiredViewAsType(source, R.id.questionOneTv, "field 'questionOneTv'", TextView.class);
    target.questionTwoTv = Utils.findRequiredViewAsType(source, R.id.questionTwoTv, "field 'questionTwoTv'", TextView.class);
    // The back view gets no activity field, but it is kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, then forwards the click to the activity's onClick.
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
    PointDescActivity target = this.target;
    // target is cleared on the next line, so a second unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.rv_pointDesc = null;
    target.contentSv = null;
    target.questionOneTv = null;
    target.questionTwoTv = null;

    // Dropping the listener releases the anonymous class that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
