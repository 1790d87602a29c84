/*
 * Finds ptrBottomBar by id inside the footer view passed as source and stores it in the holder's
 * field, failing if that view lacks the id; unbind clears the field again.
 */
package com.prinetra.university.hp.grade;

import android.view.View;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class HpGradeListActivity$PtrBottomViewHolder$$ViewBinder<T extends com.prinetra.university.hp.grade.HpGradeListActivity.PtrBottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrBottomBar, "field 'ptrBottomBar'");
    target.ptrBottomBar = finder.castView(view, R.id.ptrBottomBar, "field 'ptrBottomBar'");
  }

  @Override
  public void unbind(T target) {
    target.ptrBottomBar = null;
  }
}
