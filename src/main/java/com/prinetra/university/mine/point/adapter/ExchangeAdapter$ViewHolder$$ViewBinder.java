/*
 * Fills the four view fields of an ExchangeAdapter row holder and clears them again. bind looks up
 * each id in source through the finder, which reports the quoted field name if the view is absent,
 * and casts the view to the field's type. unbind sets the same four fields back to null so the
 * holder no longer refers to the row's views.
 */
package com.prinetra.university.mine.point.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class ExchangeAdapter$ViewHolder$$ViewBinder<T extends ExchangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvFen, "field 'tvFen'");
    target.tvFen = finder.castView(view, R.id.tvFen, "field 'tvFen'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvFen = null;
    target.tvTime = null;
  }
}
