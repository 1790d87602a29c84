/*
 * Binds HpGradeListActivity's annotated fields to views found by id in source and routes clicks on
 * four views to the activity's onClick. unbind then drops the field references. bind must run
 * before the activity touches any of these fields.
 */
package com.prinetra.university.hp.grade;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class HpGradeListActivity$$ViewBinder<T extends com.prinetra.university.hp.grade.HpGradeListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it and call it long after
   * bind returns.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, so every
    // id here must exist in the inflated layout; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.provinceDropMultiBtn, "field 'provinceDropMultiBtn'");
    target.provinceDropMultiBtn = finder.castView(view, R.id.provinceDropMultiBtn, "field 'provinceDropMultiBtn'");
    view = finder.findRequiredView(source, R.id.schLxDropMultiBtn, "field 'schLxDropMultiBtn'");
    target.schLxDropMultiBtn = finder.castView(view, R.id.schLxDropMultiBtn, "field 'schLxDropMultiBtn'");
    view = finder.findRequiredView(source, R.id.schTypeDropMultiBtn, "field 'schTypeDropMultiBtn'");
    target.schTypeDropMultiBtn = finder.castView(view, R.id.schTypeDropMultiBtn, "field 'schTypeDropMultiBtn'");
    view = finder.findRequiredView(source, R.id.bzDropMultiBtn, "field 'bzDropMultiBtn'");
    target.bzDropMultiBtn = finder.castView(view, R.id.bzDropMultiBtn, "field 'bzDropMultiBtn'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.refresh_view, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.resultList, "field 'mList'");
    target.mList = finder.castView(view, R.id.resultList, "field 'mList'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.searchBar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tipTv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.tipBar = finder.castView(view, R.id.tipBar, "field 'tipBar'");
    // Click-only views are not stored on the target. Each gets a DebouncingOnClickListener, which
    // drops a click that arrives too soon after one it has just handled, and passes the view on so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.backTv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.univSearchLayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven stored fields are cleared; the click listeners stay attached to their views.
    target.provinceDropMultiBtn = null;
    target.schLxDropMultiBtn = null;
    target.schTypeDropMultiBtn = null;
    target.bzDropMultiBtn = null;
    target.mLayout = null;
    target.mList = null;
    target.mTitleTv = null;
    target.titleBar = null;
    target.searchBar = null;
    target.tipTv = null;
    target.tipBar = null;
  }
}
