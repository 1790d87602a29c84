/*
 * Connects one inflated row of the volunteer form list to VolunteerFormAdapter.ViewHolder. bind
 * looks up six views by resource id and stores each one in the matching holder field. unbind
 * clears those same fields. The holder's constructor reaches bind through ButterKnife.bind, so
 * binding happens once for each newly inflated row.
 */
package com.prinetra.university.hp.form.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.prinetra.university.view.MyGridView;

public class VolunteerFormAdapter$ViewHolder$$ViewBinder<T extends VolunteerFormAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here with an
   * error naming the field instead of leaving the field null. castView then casts each view to the
   * field's declared type, such as AlwaysMarqueeTextView or MyGridView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.indexTv = finder.castView((View) finder.findRequiredView(source, R.id.indexTv, "field 'indexTv'"), R.id.indexTv, "field 'indexTv'");
    target.univItemNameTv = finder.castView((View) finder.findRequiredView(source, R.id.univ_item_name_tv, "field 'univItemNameTv'"), R.id.univ_item_name_tv, "field 'univItemNameTv'");
    target.univTjTv = finder.castView((View) finder.findRequiredView(source, R.id.univ_tj_tv, "field 'univTjTv'"), R.id.univ_tj_tv, "field 'univTjTv'");
    target.univItemScoreTv = finder.castView((View) finder.findRequiredView(source, R.id.univ_item_score_tv, "field 'univItemScoreTv'"), R.id.univ_item_score_tv, "field 'univItemScoreTv'");
    target.univItemProTv = finder.castView((View) finder.findRequiredView(source, R.id.univ_item_pro_tv, "field 'univItemProTv'"), R.id.univ_item_pro_tv, "field 'univItemProTv'");
    target.majorGridView = finder.castView((View) finder.findRequiredView(source, R.id.majorGridView, "field 'majorGridView'"), R.id.majorGridView, "field 'majorGridView'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views, and any use of the
    // holder after this point hits null.
    target.indexTv = null;
    target.univItemNameTv = null;
    target.univTjTv = null;
    target.univItemScoreTv = null;
    target.univItemProTv = null;
    target.majorGridView = null;
  }
}
