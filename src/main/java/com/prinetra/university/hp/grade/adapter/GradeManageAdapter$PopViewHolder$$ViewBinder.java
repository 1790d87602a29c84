/*
 * Fills and clears the three text views of the delete-confirmation popup holder: bind looks up
 * each required view by id inside the inflated popup layout and casts it into the matching field,
 * while unbind nulls all three so the holder stops referencing the views.
 */
package com.prinetra.university.hp.grade.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class GradeManageAdapter$PopViewHolder$$ViewBinder<T extends GradeManageAdapter.PopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the popup layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.deleteTipTv, "field 'deleteTipTv'");
    target.deleteTipTv = finder.castView(view, R.id.deleteTipTv, "field 'deleteTipTv'");
    view = finder.findRequiredView(source, R.id.deleteCancelTv, "field 'deleteCancelTv'");
    target.deleteCancelTv = finder.castView(view, R.id.deleteCancelTv, "field 'deleteCancelTv'");
    view = finder.findRequiredView(source, R.id.deleteConfirmTv, "field 'deleteConfirmTv'");
    target.deleteConfirmTv = finder.castView(view, R.id.deleteConfirmTv, "field 'deleteConfirmTv'");
  }

  @Override public void unbind(T target) {
    target.deleteTipTv = null;
    target.deleteCancelTv = null;
    target.deleteConfirmTv = null;
  }
}
