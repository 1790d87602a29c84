/*
 * Connects a FindUpdateDetailActivity to its layout by looking up each required id under a root
 * view and casting it onto the activity's fields. Four views (title, menu, send and back) get
 * debounced click listeners, and all of them forward to the activity's single onClick, which has
 * to tell them apart by view id. Back is bound only for its click and has no field on the
 * activity. unbind nulls the twelve fields, detaches the four listeners and may run only once.
 */
package com.prinetra.university.find.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.MyListView;
import com.prinetra.university.view.NoScrollview;

public class FindUpdateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FindUpdateDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener without going through the
   * activity's nulled fields.
   */
  private View viewTvTitle;

  private View viewIvMenu;

  private View viewTvSend;

  private View viewTvBack;

  @UiThread
  public FindUpdateDetailActivity_ViewBinding(FindUpdateDetailActivity target) {
    // Uses the decor view as root, so setContentView must already have run or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindUpdateDetailActivity_ViewBinding(final FindUpdateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The title view is both stored as mTitleTv and made clickable, so a tap on the title reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv' and method 'onClick'");
    target.mTitleTv = Utils.castView(view, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener drops rapid repeat taps, so one press gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mMoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mMenuIv' and method 'onClick'");
    target.mMenuIv = Utils.castView(view, R.id.ivMenu, "field 'mMenuIv'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.updateList = Utils.findRequiredViewAsType(source, R.id.updateList, "field 'updateList'", MyListView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.mTvUpvoteCount = Utils.findRequiredViewAsType(source, R.id.tv_upvote_count, "field 'mTvUpvoteCount'", TextView.class);
    // The field name does not match the id: mRvCommentParent is bound to comment_list, and
    // changing either side breaks this lookup.
    target.mRvCommentParent = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mRvCommentParent'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    // A missing id or a view that is not a NoScrollview makes this constructor throw instead of
    // leaving the field null.
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.contentSv, "field 'contentSv'", NoScrollview.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'mViewCommentLayout'", LinearLayout.class);
    // Only the click is bound here, so unbind has no field to null for this view, only its
    // listener to remove.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUpdateDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMoreTv = null;
    target.mMenuIv = null;
    target.updateList = null;
    target.commentTv = null;
    target.mTvUpvoteCount = null;
    target.mRvCommentParent = null;
    target.mLayout = null;
    target.contentSv = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mViewCommentLayout = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
