/*
 * Wires NatureAllTypeActivity's title and list fields to views in the activity's window, and
 * routes clicks on tvBack to onClickEvent. The one-argument constructor searches the window's
 * decor view. unbind clears both fields and removes the click listener, so the back view no longer
 * holds a reference to the activity.
 */
package com.prinetra.university.hp.test_svip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureAllTypeActivity_ViewBinding implements Unbinder {
  private NatureAllTypeActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installs.
   */
  private View viewBack;

  @UiThread
  public NatureAllTypeActivity_ViewBinding(NatureAllTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NatureAllTypeActivity_ViewBinding(final NatureAllTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_datas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rv_datas'", RecyclerView.class);
    // The description string shows up in the exception thrown when tvBack is missing, pointing at
    // the handler that needs it.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
    viewBack = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureAllTypeActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv_datas = null;

    // Removing the listener breaks the view-to-activity reference that the anonymous listener
    // holds through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
