/*
 * Fills ReportAdapter.ViewHolder from an inflated report row. bind looks up the four text views by
 * id within source and casts each into its holder field; if one is absent, it fails with the
 * quoted field name. unbind nulls the same four fields.
 */
package com.prinetra.university.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class ReportAdapter$ViewHolder$$ViewBinder<T extends ReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to the ViewHolder constructor.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.scoreTv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.scoreTv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.kqTv, "field 'kqTv'");
    target.kqTv = finder.castView(view, R.id.kqTv, "field 'kqTv'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
    target.timeTv = null;
    target.scoreTv = null;
    target.kqTv = null;
  }
}
