/*
 * Attaches the catalog row holder to its layout: bind finds the count, name, state and time text
 * views by id, casts each and stores it, and unbind sets all four fields back to null.
 */
package com.prinetra.university.hp.nceeSprint.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class GaokaoccCourseCatalogAdapter$ViewHolder$$ViewBinder<T extends GaokaoccCourseCatalogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvItemCount, "field 'mTvItemCount'");
    target.mTvItemCount = finder.castView(view, R.id.tvItemCount, "field 'mTvItemCount'");
    view = finder.findRequiredView(source, R.id.tvItemName, "field 'mTvItemName'");
    target.mTvItemName = finder.castView(view, R.id.tvItemName, "field 'mTvItemName'");
    // The state view is the one the catalog adapter shows or hides for learned and playing rows,
    // so the layout must always contain it.
    view = finder.findRequiredView(source, R.id.tvItemState, "field 'mTvItemState'");
    target.mTvItemState = finder.castView(view, R.id.tvItemState, "field 'mTvItemState'");
    view = finder.findRequiredView(source, R.id.tvItemTime, "field 'mTvItemTime'");
    target.mTvItemTime = finder.castView(view, R.id.tvItemTime, "field 'mTvItemTime'");
  }

  @Override public void unbind(T target) {
    target.mTvItemCount = null;
    target.mTvItemName = null;
    target.mTvItemState = null;
    target.mTvItemTime = null;
  }
}
