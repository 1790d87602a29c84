/*
 * Wires MinePointActivity's views from the layout into its fields and sends the back button's
 * clicks to its onClick. bind must run after the content view is set, because each required lookup
 * fails with the given description when its id is absent. unbind clears the five view fields but
 * leaves the click listener attached.
 */
package com.prinetra.university.mine.point;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class MinePointActivity$$ViewBinder<T extends MinePointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.mList, "field 'mList'");
    target.mList = finder.castView(view, R.id.mList, "field 'mList'");
    view = finder.findRequiredView(source, R.id.contentSv, "field 'contentSv'");
    target.contentSv = finder.castView(view, R.id.contentSv, "field 'contentSv'");
    view = finder.findRequiredView(source, R.id.questionOneTv, "field 'questionOneTv'");
    target.questionOneTv = finder.castView(view, R.id.questionOneTv, "field 'questionOneTv'");
    view = finder.findRequiredView(source, R.id.questionTwoTv, "field 'questionTwoTv'");
    target.questionTwoTv = finder.castView(view, R.id.questionTwoTv, "field 'questionTwoTv'");
    // The back view is not stored in a field. It only gets a listener, which drops rapid repeat
    // clicks and then calls onClick with the clicked view.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mList = null;
    target.contentSv = null;
    target.questionOneTv = null;
    target.questionTwoTv = null;
  }
}
