/*
 * Connects MineReportDetailActivity to its layout. bind finds the title view by id and casts it
 * into mTitleTv, then routes clicks on the back view to onClick through a listener that filters
 * rapid repeat clicks. unbind clears mTitleTv only.
 */
package com.prinetra.university.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class MineReportDetailActivity$$ViewBinder<T extends com.prinetra.university.mine.MineReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
  }
}
