/*
 * Binds the annotated views of BbsListActivity from a root view and sends clicks on the back,
 * search and region views to onViewClicked through DebouncingOnClickListener; unbind reverses
 * this. The one-argument constructor uses the window's decor view as the root. Each lookup uses a
 * ButterKnife required-view helper, which fails when the id is missing, and the description string
 * names the field and method for that error.
 */
package com.prinetra.university.ui.bbs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class BbsListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null marks the binding as already cleared.
   */
  private BbsListActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View viewBackTv;

  private View viewSearchIv;

  private View viewTvPrivince;

  @UiThread
  public BbsListActivity_ViewBinding(BbsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsListActivity_ViewBinding(final BbsListActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener; castView checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'mBackTv' and method 'onViewClicked'");
    target.mBackTv = Utils.castView(view, R.id.backTv, "field 'mBackTv'", TextView.class);
    viewBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchIv, "field 'mSearchIv' and method 'onViewClicked'");
    target.mSearchIv = Utils.castView(view, R.id.searchIv, "field 'mSearchIv'", ImageView.class);
    viewSearchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLFind = Utils.findRequiredViewAsType(source, R.id.tabL_find, "field 'mTabLFind'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_privince, "field 'mTvPrivince' and method 'onViewClicked'");
    target.mTvPrivince = Utils.castView(view, R.id.tv_privince, "field 'mTvPrivince'", TextView.class);
    viewTvPrivince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvProvinceDrop = Utils.findRequiredViewAsType(source, R.id.iv_province_drop, "field 'mIvProvinceDrop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.mTvTitle = null;
    target.mSearchIv = null;
    target.mTabLFind = null;
    target.mTvPrivince = null;
    target.mIvProvinceDrop = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewSearchIv.setOnClickListener(null);
    viewSearchIv = null;
    viewTvPrivince.setOnClickListener(null);
    viewTvPrivince = null;
  }
}
