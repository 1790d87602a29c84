/*
 * Fills the image, name, point and date fields of an ExchangeHistoryAdapter row holder. bind
 * fetches each id from source through the finder, which fails and names the field when a view is
 * absent, and casts the view to the field's type. unbind sets the same four fields back to null so
 * the holder keeps no reference to the row's views.
 */
package com.prinetra.university.mine.point.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class ExchangeHistoryAdapter$ViewHolder$$ViewBinder<T extends ExchangeHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hisIv, "field 'hisIv'");
    target.hisIv = finder.castView(view, R.id.hisIv, "field 'hisIv'");
    view = finder.findRequiredView(source, R.id.hisNameTv, "field 'hisNameTv'");
    target.hisNameTv = finder.castView(view, R.id.hisNameTv, "field 'hisNameTv'");
    view = finder.findRequiredView(source, R.id.hisPointTv, "field 'hisPointTv'");
    target.hisPointTv = finder.castView(view, R.id.hisPointTv, "field 'hisPointTv'");
    view = finder.findRequiredView(source, R.id.hisDateTv, "field 'hisDateTv'");
    target.hisDateTv = finder.castView(view, R.id.hisDateTv, "field 'hisDateTv'");
  }

  @Override
  public void unbind(T target) {
    target.hisIv = null;
    target.hisNameTv = null;
    target.hisPointTv = null;
    target.hisDateTv = null;
  }
}
