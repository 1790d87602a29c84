/*
 * Connects a grade row's holder to its inflated row layout: bind finds each of the four required
 * views by id, casts it to the field's type (three text views and one image view) and stores it,
 * and unbind resets the same four fields to null.
 */
package com.prinetra.university.hp.grade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class GradeManageAdapter$ViewHolder$$ViewBinder<T extends GradeManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.typeTv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.typeTv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.scoreTv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.scoreTv, "field 'scoreTv'");
    // castView casts to the field's declared type, so this id must name an ImageView in the row
    // layout.
    view = finder.findRequiredView(source, R.id.selectedIv, "field 'selectedIv'");
    target.selectedIv = finder.castView(view, R.id.selectedIv, "field 'selectedIv'");
    view = finder.findRequiredView(source, R.id.deleteTv, "field 'deleteTv'");
    target.deleteTv = finder.castView(view, R.id.deleteTv, "field 'deleteTv'");
  }

  @Override public void unbind(T target) {
    target.typeTv = null;
    target.scoreTv = null;
    target.selectedIv = null;
    target.deleteTv = null;
  }
}
