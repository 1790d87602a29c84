/*
 * Fills the header, type, amount, condition and divider fields of a PointAdapter row holder. bind
 * looks up each id in source through the finder, which reports the quoted field name if the view
 * is absent. The four text views are cast to their types, while line is stored as a plain View.
 * unbind sets all five fields back to null.
 */
package com.prinetra.university.mine.point.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class PointAdapter$ViewHolder$$ViewBinder<T extends PointAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.schTv, "field 'schTv'");
    target.schTv = finder.castView(view, R.id.schTv, "field 'schTv'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.amountTv, "field 'amountTv'");
    target.amountTv = finder.castView(view, R.id.amountTv, "field 'amountTv'");
    view = finder.findRequiredView(source, R.id.conditionTv, "field 'conditionTv'");
    target.conditionTv = finder.castView(view, R.id.conditionTv, "field 'conditionTv'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.schTv = null;
    target.nameTv = null;
    target.amountTv = null;
    target.conditionTv = null;
    target.line = null;
  }
}
