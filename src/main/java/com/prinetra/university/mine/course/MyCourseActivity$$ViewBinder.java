/*
 * Binds the course-list screen's views into the matching fields of a MyCourseActivity and clears
 * them again. bind looks up each required view by resource id in the given source, casts it to the
 * field's type and stores it on the target. The back view and the menu view also get a debounced
 * click listener that forwards to the target's onViewClicked. unbind nulls each of the same
 * fields, so bind must come first, and the target should not use these fields after unbind.
 */
package com.prinetra.university.mine.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

/**
 * T is bounded by MyCourseActivity so each assignment below resolves against that class's fields,
 * which are reachable because both types share a package.
 */
public class MyCourseActivity$$ViewBinder<T extends MyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife puts this description in its error when the id is not found, so it names both
    // the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.tvBack, "field 'mTvBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // reset, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one expression. The cast fails if the
    // layout's view is not of the field's declared type.
    target.mTvLeft = finder.castView(finder.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft'"), R.id.tvLeft, "field 'mTvLeft'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
    target.mTvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tvSubTitle, "field 'mTvSubTitle'"), R.id.tvSubTitle, "field 'mTvSubTitle'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight'"), R.id.tvRight, "field 'mTvRight'");
    // The menu view is wired to the same onViewClicked method as the back view, and that method
    // tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = finder.castView(view, R.id.ivMenu, "field 'mIvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMore = finder.castView(finder.findRequiredView(source, R.id.tvMore, "field 'mTvMore'"), R.id.tvMore, "field 'mTvMore'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'");
    target.mPullIcon = finder.castView(finder.findRequiredView(source, R.id.pull_icon, "field 'mPullIcon'"), R.id.pull_icon, "field 'mPullIcon'");
    target.mStateTv = finder.castView(finder.findRequiredView(source, R.id.state_tv, "field 'mStateTv'"), R.id.state_tv, "field 'mStateTv'");
    target.mRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.relativeLayout, "field 'mRelativeLayout'"), R.id.relativeLayout, "field 'mRelativeLayout'");
    target.mResultList = finder.castView(finder.findRequiredView(source, R.id.resultList, "field 'mResultList'"), R.id.resultList, "field 'mResultList'");
    target.mTipIv = finder.castView(finder.findRequiredView(source, R.id.tipIv, "field 'mTipIv'"), R.id.tipIv, "field 'mTipIv'");
    target.mTipTv = finder.castView(finder.findRequiredView(source, R.id.tipTv, "field 'mTipTv'"), R.id.tipTv, "field 'mTipTv'");
    target.mTipBtn = finder.castView(finder.findRequiredView(source, R.id.tipBtn, "field 'mTipBtn'"), R.id.tipBtn, "field 'mTipBtn'");
    target.mTipBar = finder.castView(finder.findRequiredView(source, R.id.tipBar, "field 'mTipBar'"), R.id.tipBar, "field 'mTipBar'");
    target.mLoadUpdatedTv = finder.castView(finder.findRequiredView(source, R.id.load_updated_tv, "field 'mLoadUpdatedTv'"), R.id.load_updated_tv, "field 'mLoadUpdatedTv'");
    target.mPullUpIcon = finder.castView(finder.findRequiredView(source, R.id.pull_up_icon, "field 'mPullUpIcon'"), R.id.pull_up_icon, "field 'mPullUpIcon'");
    target.mLoadingIcon = finder.castView(finder.findRequiredView(source, R.id.loading_icon, "field 'mLoadingIcon'"), R.id.loading_icon, "field 'mLoadingIcon'");
    target.mLoadStateTv = finder.castView(finder.findRequiredView(source, R.id.load_state_tv, "field 'mLoadStateTv'"), R.id.load_state_tv, "field 'mLoadStateTv'");
    target.mLoadStateIv = finder.castView(finder.findRequiredView(source, R.id.load_state_iv, "field 'mLoadStateIv'"), R.id.load_state_iv, "field 'mLoadStateIv'");
    // The pull-to-refresh container is bound last, and the activity attaches its refresh listeners
    // to it only after bind returns.
    target.mRefreshView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'"), R.id.refresh_view, "field 'mRefreshView'");
  }

  /**
   * Every field assigned in bind is nulled here, so the target no longer holds the views and any
   * call on them afterwards throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTvBack = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvRight = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mTitleBar = null;
    target.mPullIcon = null;
    target.mStateTv = null;
    target.mRelativeLayout = null;
    target.mResultList = null;
    target.mTipIv = null;
    target.mTipTv = null;
    target.mTipBtn = null;
    target.mTipBar = null;
    target.mLoadUpdatedTv = null;
    target.mPullUpIcon = null;
    target.mLoadingIcon = null;
    target.mLoadStateTv = null;
    target.mLoadStateIv = null;
    target.mRefreshView = null;
  }
}
