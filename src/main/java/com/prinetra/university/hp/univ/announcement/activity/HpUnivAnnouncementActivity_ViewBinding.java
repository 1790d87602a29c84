/*
 * Butter Knife binding for the announcement screen. It looks up each annotated view by id, stores
 * it in the activity's fields, and routes clicks on the back text view to onViewClicked. unbind
 * clears every field, detaches that click listener and drops the activity reference, so the object
 * can be unbound only once.
 */
package com.prinetra.university.hp.univ.announcement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpUnivAnnouncementActivity_ViewBinding implements Unbinder {
  private HpUnivAnnouncementActivity target;

  private View backView;

  @UiThread
  public HpUnivAnnouncementActivity_ViewBinding(HpUnivAnnouncementActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpUnivAnnouncementActivity_ViewBinding(final HpUnivAnnouncementActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    // Kept so unbind can remove the listener it is about to receive.
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.tabL_find = Utils.findRequiredViewAsType(source, R.id.tabL_find, "field 'tabL_find'", TabLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'mRefreshLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpUnivAnnouncementActivity target = this.target;
    // target is cleared on the next line, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.tabL_find = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;

    // Detaching the listener stops the view from calling back into the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
