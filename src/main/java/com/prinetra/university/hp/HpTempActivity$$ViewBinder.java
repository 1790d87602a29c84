/*
 * Wires HpTempActivity's views for ButterKnife: bind finds the title TextView and the back control
 * in the given source and gives the back control a debounced click handler that calls the
 * activity's onClick. unbind clears only mTitleTv, the one view held in a field.
 */
package com.prinetra.university.hp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class HpTempActivity$$ViewBinder<T extends com.prinetra.university.hp.HpTempActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what findRequiredView reports if tvTitle is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
  }
}
