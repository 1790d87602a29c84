/*
 * Connects each view field of UpdateAdapter.ViewHolder to its child in an inflated row, then
 * clears them again. The constructor looks up all twenty-three views by id through ButterKnife's
 * required-view lookup, which throws if an id is missing or the view has a different class. unbind
 * nulls the same fields. The constructor must run first, and unbind works once per binding because
 * it drops its target reference.
 */
package com.prinetra.university.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

/**
 * Implements ButterKnife's Unbinder, so a caller holding the returned object can release the row's
 * views later through unbind.
 */
public class UpdateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private UpdateAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup passes a field description that appears in the exception
   * message if the view is absent or of the wrong type, so a missing id in the layout fails here
   * at row creation rather than at first use.
   */
  @UiThread
  public UpdateAdapter$ViewHolder_ViewBinding(UpdateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.userTypeIv = Utils.findRequiredViewAsType(source, R.id.userTypeIv, "field 'userTypeIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.originTv = Utils.findRequiredViewAsType(source, R.id.originTv, "field 'originTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'followTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", LinearLayout.class);
    target.rv_update_pics = Utils.findRequiredViewAsType(source, R.id.rv_update_pics, "field 'rv_update_pics'", RecyclerView.class);
    target.iv_singleShow = Utils.findRequiredViewAsType(source, R.id.iv_singleShow, "field 'iv_singleShow'", ImageView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'moreIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", LinearLayout.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
    target.iv_moreOperate = Utils.findRequiredViewAsType(source, R.id.iv_moreOperate, "field 'iv_moreOperate'", ImageView.class);
    target.ivSingleImg = Utils.findRequiredViewAsType(source, R.id.ivSingleImg, "field 'ivSingleImg'", ImageView.class);
    // The field name differs from its layout id ll_bottom_layout, so the description names the
    // field rather than the id.
    target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'mLlBottomLayout'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the holder stops referencing the inflated views. A second call
   * throws IllegalStateException because the first call already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails fast at the check above
    // instead of doing the work twice.
    this.target = null;

    target.userIv = null;
    target.userTypeIv = null;
    target.userNameTv = null;
    target.timeTv = null;
    target.originTv = null;
    target.infoLayout = null;
    target.followTv = null;
    target.titleTv = null;
    target.imgLayout = null;
    target.rv_update_pics = null;
    target.iv_singleShow = null;
    target.moreIv = null;
    target.shareTv = null;
    target.shareLayout = null;
    target.actionLayout = null;
    target.commentTv = null;
    target.commentLayout = null;
    target.likeTv = null;
    target.likeLayout = null;
    target.collectTv = null;
    target.iv_moreOperate = null;
    target.ivSingleImg = null;
    target.mLlBottomLayout = null;
  }
}
