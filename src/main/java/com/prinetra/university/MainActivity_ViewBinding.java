/*
 * Wires MainActivity to its layout. The constructor looks up each required view by id, casts it,
 * stores it on the activity and routes clicks on the four tabs to its onClick. unbind undoes all
 * of this. It keeps its own references to the clickable views, so listeners can still be removed
 * after the activity's fields are cleared.
 */
package com.prinetra.university;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View hpTabView;

  private View interactTabView;

  private View infoTabView;

  private View userTabView;

  /**
   * Binding against the decor view lets lookups reach any view in the activity's window.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainFragmentLayout = Utils.findRequiredViewAsType(source, R.id.mainFragmentLayout, "field 'mainFragmentLayout'", FrameLayout.class);
    // A required lookup throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.hpTabTv, "field 'hpTabTv' and method 'onClick'");
    target.hpTabTv = Utils.castView(view, R.id.hpTabTv, "field 'hpTabTv'", TextView.class);
    hpTabView = view;
    // The debouncing listener drops repeat clicks that come before it re-enables itself, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interactTabTv, "field 'interactTabTv' and method 'onClick'");
    target.interactTabTv = Utils.castView(view, R.id.interactTabTv, "field 'interactTabTv'", TextView.class);
    interactTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoTabTv, "field 'infoTabTv' and method 'onClick'");
    target.infoTabTv = Utils.castView(view, R.id.infoTabTv, "field 'infoTabTv'", TextView.class);
    infoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTabTv, "field 'userTabTv' and method 'onClick'");
    target.userTabTv = Utils.castView(view, R.id.userTabTv, "field 'userTabTv'", TextView.class);
    userTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_user = Utils.findRequiredView(source, R.id.layout_user, "field 'layout_user'");
  }

  /**
   * A null target marks the binding as cleared, so a second call throws instead of failing on the
   * null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragmentLayout = null;
    target.hpTabTv = null;
    target.interactTabTv = null;
    target.infoTabTv = null;
    target.userTabTv = null;
    target.layout_user = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    hpTabView.setOnClickListener(null);
    hpTabView = null;
    interactTabView.setOnClickListener(null);
    interactTabView = null;
    infoTabView.setOnClickListener(null);
    infoTabView = null;
    userTabView.setOnClickListener(null);
    userTabView = null;
  }
}
