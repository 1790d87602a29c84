/*
 * Connects FindUpdateFragment's fields to views found in source through the finder. findPublishIv
 * is both stored and given a debounced click listener that forwards to target.onClick, and unbind
 * nulls all five fields. A missing or mistyped view makes the finder fail with the quoted
 * description.
 */
package com.prinetra.university.find.update;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class FindUpdateFragment$$ViewBinder<T extends com.prinetra.university.find.update.FindUpdateFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultList, "field 'mList'");
    target.mList = finder.castView(view, R.id.resultList, "field 'mList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.refresh_view, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.findPublishIv, "field 'findPublishIv' and method 'onClick'");
    target.findPublishIv = finder.castView(view, R.id.findPublishIv, "field 'findPublishIv'");
    // The listener goes on the same view just stored in findPublishIv, before view is reused for
    // the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tipTv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.tipBar = finder.castView(view, R.id.tipBar, "field 'tipBar'");
  }

  @Override public void unbind(T target) {
    target.mList = null;
    target.mLayout = null;
    target.findPublishIv = null;
    target.tipTv = null;
    target.tipBar = null;
  }
}
