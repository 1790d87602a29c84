/*
 * Connects the eight views of one item_point_win row, including the status button and the extra
 * description text, to a PointWinAdapter.PointDescHolder. The constructor stores each view, found
 * by id in the row, in the holder, and unbind nulls all of them.
 */
package com.prinetra.university.mine.point.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointWinAdapter$PointDescHolder_ViewBinding implements Unbinder {
  private PointWinAdapter.PointDescHolder target;

  @UiThread
  public PointWinAdapter$PointDescHolder_ViewBinding(PointWinAdapter.PointDescHolder target,
      View source) {
    this.target = target;

    target.schTv = Utils.findRequiredViewAsType(source, R.id.schTv, "field 'schTv'", TextView.class);
    // view_space is fetched without a class check because the holder declares it only as View.
    // Every other lookup also checks the class.
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.conditionTv, "field 'conditionTv'", TextView.class);
    target.tv_pointData = Utils.findRequiredViewAsType(source, R.id.tv_pointData, "field 'tv_pointData'", TextView.class);
    target.btn_winStatus = Utils.findRequiredViewAsType(source, R.id.btn_winStatus, "field 'btn_winStatus'", Button.class);
    target.tv_additionalDesc = Utils.findRequiredViewAsType(source, R.id.tv_additionalDesc, "field 'tv_additionalDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointWinAdapter.PointDescHolder target = this.target;
    // Calling unbind twice throws, because the target reference is cleared before the fields are
    // nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schTv = null;
    target.view_space = null;
    target.nameTv = null;
    target.amountTv = null;
    target.conditionTv = null;
    target.tv_pointData = null;
    target.btn_winStatus = null;
    target.tv_additionalDesc = null;
  }
}
