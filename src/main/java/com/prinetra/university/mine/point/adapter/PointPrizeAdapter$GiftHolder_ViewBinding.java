/*
 * Connects the four views of one mine_exchange_item row to a PointPrizeAdapter.GiftHolder. The
 * constructor finds each view by id in the row and stores it in the holder, and unbind nulls them
 * again.
 */
package com.prinetra.university.mine.point.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class PointPrizeAdapter$GiftHolder_ViewBinding implements Unbinder {
  private PointPrizeAdapter.GiftHolder target;

  @UiThread
  public PointPrizeAdapter$GiftHolder_ViewBinding(PointPrizeAdapter.GiftHolder target,
      View source) {
    this.target = target;

    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userSignatureTv = Utils.findRequiredViewAsType(source, R.id.userSignatureTv, "field 'userSignatureTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointPrizeAdapter.GiftHolder target = this.target;
    // A second unbind throws because the target is already cleared. The local copy lets the
    // holder's fields be nulled after this.target has been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIv = null;
    target.userNameTv = null;
    target.userSignatureTv = null;
    target.countTv = null;
  }
}
