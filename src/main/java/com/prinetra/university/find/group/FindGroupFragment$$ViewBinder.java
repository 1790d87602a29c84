/*
 * Binds FindGroupFragment's two view fields. bind looks up the views with ids tipTv and tipBar,
 * fails if either is missing, and casts them into ptrTv and tipBar. unbind clears both fields
 * again.
 */
package com.prinetra.university.find.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

// Generated code from Butter Knife. Do not modify!
public class FindGroupFragment$$ViewBinder<T extends com.prinetra.university.find.group.FindGroupFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field ptrTv is filled from id tipTv; the quoted text only labels the error when the view
    // is missing.
    view = finder.findRequiredView(source, R.id.tipTv, "field 'ptrTv'");
    target.ptrTv = finder.castView(view, R.id.tipTv, "field 'ptrTv'");
    view = finder.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.tipBar = finder.castView(view, R.id.tipBar, "field 'tipBar'");
  }

  @Override public void unbind(T target) {
    target.ptrTv = null;
    target.tipBar = null;
  }
}
