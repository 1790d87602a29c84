/*
 * Wires the type label, score label, selection icon and delete button of one grade row into a
 * RankManageAdapter.ViewHolder. The constructor resolves each of them by id from the inflated row
 * and fails if one is missing or of the wrong type. unbind drops the holder and nulls all four
 * view fields.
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

@SuppressWarnings({"ConstantConditions", "unused"})
public class RankManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankManageAdapter.ViewHolder target;

  @UiThread
  public RankManageAdapter$ViewHolder_ViewBinding(RankManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selectedIv, "field 'selectedIv'", ImageView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankManageAdapter.ViewHolder target = this.target;
    // Bindings are single-use: the target is nulled just below, so a second call to unbind reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.scoreTv = null;
    target.selectedIv = null;
    target.deleteTv = null;
  }
}
