/*
 * Binds ExamVideoListActivity's annotated views by id under the given root, and fails fast when a
 * view is missing or has the wrong type. ivMenu, layout_drop_major and tvBack each get a
 * debouncing click listener that calls onClickEvent. Those three views are also held here so
 * unbind can detach the listeners; layout_drop_version is bound as a field only, with no listener.
 * unbind nulls every field and throws if called a second time.
 */
package com.prinetra.university.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ExamVideoListActivity_ViewBinding implements Unbinder {
  private ExamVideoListActivity target;

  /**
   * These three fields hold the clickable views only so unbind can reach them after the activity's
   * fields are cleared.
   */
  private View viewIvMenu;

  private View viewLayoutDropMajor;

  private View viewTvBack;

  @UiThread
  public ExamVideoListActivity_ViewBinding(ExamVideoListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamVideoListActivity_ViewBinding(final ExamVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler. castView checks the type, and the
    // message names both uses so a failure points at each.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClickEvent'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    // Bound as a plain View, so no type cast is needed.
    view = Utils.findRequiredView(source, R.id.layout_drop_major, "field 'layout_drop_major' and method 'onClickEvent'");
    target.layout_drop_major = view;
    viewLayoutDropMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    // Only a field is assigned here; no click listener is attached to this view.
    target.layout_drop_version = Utils.findRequiredView(source, R.id.layout_drop_version, "field 'layout_drop_version'");
    target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamVideoListActivity target = this.target;
    // Nulling target first makes a repeated unbind fail loudly rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMenu = null;
    target.tvMore = null;
    target.layout_drop_major = null;
    target.layout_drop_version = null;
    target.layout_refreshLayout = null;
    target.rv_videos = null;

    // Removing each listener drops its reference to the activity, and nulling the field releases
    // the view itself.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewLayoutDropMajor.setOnClickListener(null);
    viewLayoutDropMajor = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
