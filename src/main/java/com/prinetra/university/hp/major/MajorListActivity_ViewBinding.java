/*
 * Connects MajorListActivity's annotated fields and its onClick handler to views in the activity's
 * layout. The constructor finds each required view by id, casts it to the field's type and stores
 * it in the target. The back and search views also receive debouncing listeners that forward to
 * target.onClick. unbind reverses all of this and may be called only once.
 */
package com.prinetra.university.hp.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class MajorListActivity_ViewBinding implements Unbinder {
  private MajorListActivity target;

  private View backView;
  private View searchView;

  @UiThread
  public MajorListActivity_ViewBinding(MajorListActivity target) {
    // Uses the window's decor view as the root to search, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorListActivity_ViewBinding(final MajorListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap cannot, for example,
    // open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabL_find = Utils.findRequiredViewAsType(source, R.id.tabL_find, "field 'tabL_find'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.searchIv, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.searchIv, "field 'searchIv'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.majorList = Utils.findRequiredViewAsType(source, R.id.majorList, "field 'majorList'", ExpandableListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorListActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.tabL_find = null;
    target.searchIv = null;
    target.majorList = null;
    target.mLayout = null;
    target.tipBar = null;

    // The stored views drop their listeners so they no longer hold the activity through the
    // forwarding callbacks.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
