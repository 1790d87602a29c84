/*
 * Connects FindTopicActivity to its layout. bind looks up each required view in source through the
 * finder, casts it into the matching field of target, and gives the back view a debounced click
 * listener that forwards to target.onClick. unbind nulls the five view fields again. The finder
 * raises its error with the quoted description when a view is absent or cannot be cast.
 */
package com.prinetra.university.find.topic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class FindTopicActivity$$ViewBinder<T extends com.prinetra.university.find.topic.FindTopicActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultList, "field 'mTopicList'");
    target.mTopicList = finder.castView(view, R.id.resultList, "field 'mTopicList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.refresh_view, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tipTv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.tipBar = finder.castView(view, R.id.tipBar, "field 'tipBar'");
    // The back view is looked up only to attach its listener, so no field holds it and unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopicList = null;
    target.mLayout = null;
    target.mTitleTv = null;
    target.tipTv = null;
    target.tipBar = null;
  }
}
