/*
 * Binds the three views of a subject list row into a HpSubjectAdapter.ViewHolder and releases them
 * again. bind looks each view up by id in the row view and assigns it to the matching holder
 * field, and unbind clears those fields.
 */
package com.prinetra.university.hp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class  HpSubjectAdapter$ViewHolder$$ViewBinder<T extends HpSubjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a row
    // layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.subjectIv, "field 'subjectIv'");
    target.subjectIv = finder.castView(view, R.id.subjectIv, "field 'subjectIv'");
    view = finder.findRequiredView(source, R.id.subjectTitleTv, "field 'subjectTitleTv'");
    target.subjectTitleTv = finder.castView(view, R.id.subjectTitleTv, "field 'subjectTitleTv'");
    view = finder.findRequiredView(source, R.id.subjectInfoTv, "field 'subjectInfoTv'");
    target.subjectInfoTv = finder.castView(view, R.id.subjectInfoTv, "field 'subjectInfoTv'");
  }

  @Override
  public void unbind(T target) {
    target.subjectIv = null;
    target.subjectTitleTv = null;
    target.subjectInfoTv = null;
  }
}
