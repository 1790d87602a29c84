/*
 * Connects MineReportActivity to its layout. bind looks up five views by id within source, casts
 * each into the matching activity field, and routes clicks on the back view to the activity's
 * onClick. unbind sets those five fields back to null. The quoted strings only name the field or
 * method in the error raised when a required view is absent.
 */
package com.prinetra.university.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class MineReportActivity$$ViewBinder<T extends com.prinetra.university.mine.MineReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The parameters are final so the anonymous click listener can still reach target after bind
   * returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.reportLv, "field 'reportLv'");
    target.reportLv = finder.castView(view, R.id.reportLv, "field 'reportLv'");
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tipTv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.tipIv, "field 'tipIv'");
    target.tipIv = finder.castView(view, R.id.tipIv, "field 'tipIv'");
    view = finder.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.tipBar = finder.castView(view, R.id.tipBar, "field 'tipBar'");
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.reportLv = null;
    target.tipTv = null;
    target.tipIv = null;
    target.tipBar = null;
  }
}
