/*
 * Fills a list-row holder with its type text, score text, selection icon and delete button, taken
 * from the row view, and nulls them on unbind. A missing id or a mismatched view type makes
 * construction fail; a second unbind throws IllegalStateException because the first one clears
 * target.
 */
package com.prinetra.university.component_match.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class GradeManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GradeManageAdapter.ViewHolder target;

  @UiThread
  public GradeManageAdapter$ViewHolder_ViewBinding(GradeManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    // selectedIv must be an ImageView; the other three must be TextViews.
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selectedIv, "field 'selectedIv'", ImageView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeManageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.scoreTv = null;
    target.selectedIv = null;
    target.deleteTv = null;
  }
}
