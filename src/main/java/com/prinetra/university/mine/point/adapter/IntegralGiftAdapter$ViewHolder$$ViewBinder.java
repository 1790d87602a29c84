/*
 * Fills the image and two text fields of an IntegralGiftAdapter row holder. bind finds each id in
 * source through the finder, which fails with the quoted field name if the view is missing, and
 * casts the view to the field's type. unbind sets all three fields back to null.
 */
package com.prinetra.university.mine.point.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class IntegralGiftAdapter$ViewHolder$$ViewBinder<T extends IntegralGiftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userIv, "field 'userIv'");
    target.userIv = finder.castView(view, R.id.userIv, "field 'userIv'");
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.userSignatureTv, "field 'userSignatureTv'");
    target.userSignatureTv = finder.castView(view, R.id.userSignatureTv, "field 'userSignatureTv'");
  }

  @Override
  public void unbind(T target) {
    target.userIv = null;
    target.userNameTv = null;
    target.userSignatureTv = null;
  }
}
