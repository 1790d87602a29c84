/*
 * Looks up the report detail screen's views by id under a root view, stores them in the activity's
 * fields, and routes clicks from five views to the activity's single onClick(View), which tells
 * them apart by the view passed in. The clickable views are also kept in this object's own fields
 * so that unbind() can detach their listeners, including the back view, which has no activity
 * field. Binding happens once, in the constructor. unbind() reverses it and may be called only
 * once.
 */
package com.prinetra.university.component_form.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.component_form.R;
import com.prinetra.university.view.MyListView;

public class FormReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null as the sign that the
   * bindings are already cleared.
   */
  private FormReportDetailActivity target;

  /**
   * Held only so that unbind() can remove the click listener. The same applies to the four view
   * fields below.
   */
  private View groupOneLayoutView;

  private View groupTwoLayoutView;

  private View mIvMenuView;

  private View mTvMoreView;

  private View tvBackView;

  /**
   * Searches from the window's decor view, so every id must already be in the activity's content
   * when this runs.
   */
  @UiThread
  public FormReportDetailActivity_ViewBinding(FormReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormReportDetailActivity_ViewBinding(final FormReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing,
    // and also fails when the view has another type. A layout change therefore shows up here, at
    // bind time, rather than as a null later on.
    target.oneFormList = Utils.findRequiredViewAsType(source, R.id.oneFormList, "field 'oneFormList'", MyListView.class);
    target.twoFormList = Utils.findRequiredViewAsType(source, R.id.twoFormList, "field 'twoFormList'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // One lookup serves both the field and the click listener. The description names both, so an
    // error for a missing id says which bindings depend on it.
    view = Utils.findRequiredView(source, R.id.groupOneLayout, "field 'groupOneLayout' and method 'onClick'");
    target.groupOneLayout = Utils.castView(view, R.id.groupOneLayout, "field 'groupOneLayout'", RelativeLayout.class);
    groupOneLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupTwoLayout, "field 'groupTwoLayout' and method 'onClick'");
    target.groupTwoLayout = Utils.castView(view, R.id.groupTwoLayout, "field 'groupTwoLayout'", RelativeLayout.class);
    groupTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupOneLine = Utils.findRequiredView(source, R.id.groupOneLine, "field 'groupOneLine'");
    target.groupTwoAllLayout = Utils.findRequiredViewAsType(source, R.id.groupTwoAllLayout, "field 'groupTwoAllLayout'", LinearLayout.class);
    target.groupOneIv = Utils.findRequiredViewAsType(source, R.id.groupOneIv, "field 'groupOneIv'", ImageView.class);
    target.groupTwoIv = Utils.findRequiredViewAsType(source, R.id.groupTwoIv, "field 'groupTwoIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.pcLayout = Utils.findRequiredViewAsType(source, R.id.pcLayout, "field 'pcLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onClick'");
    target.mIvMenu = Utils.castView(view, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    mIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tvMore, "field 'mTvMore'", TextView.class);
    mTvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoneContentTip = Utils.findRequiredViewAsType(source, R.id.tvNoneContentTip, "field 'tvNoneContentTip'", TextView.class);
    // The back view is needed only for its click, so it is found but never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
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
    FormReportDetailActivity target = this.target;
    // A second unbind() fails here instead of running into the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneFormList = null;
    target.twoFormList = null;
    target.scrollView = null;
    target.groupOneLayout = null;
    target.groupTwoLayout = null;
    target.groupOneLine = null;
    target.groupTwoAllLayout = null;
    target.groupOneIv = null;
    target.groupTwoIv = null;
    target.mTitleTv = null;
    target.rlContent = null;
    target.pcLayout = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.tvNoneContentTip = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps a view that
    // outlives the activity from keeping it reachable.
    groupOneLayoutView.setOnClickListener(null);
    groupOneLayoutView = null;
    groupTwoLayoutView.setOnClickListener(null);
    groupTwoLayoutView = null;
    mIvMenuView.setOnClickListener(null);
    mIvMenuView = null;
    mTvMoreView.setOnClickListener(null);
    mTvMoreView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
