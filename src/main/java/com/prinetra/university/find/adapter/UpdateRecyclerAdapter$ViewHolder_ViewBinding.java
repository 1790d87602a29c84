/*
 * Wires each view field of the update list's row holder to its view in the inflated row, and
 * clears those fields again on unbind. The constructor fills every field through a required
 * lookup, so a layout missing an id, or holding a view of another type, fails when the row is
 * created rather than later during binding. unbind first nulls the stored holder and then every
 * field, so it can run only once.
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
 * The holder's constructor calls ButterKnife.bind, which is how these lookups run once for each
 * inflated row.
 */
public class UpdateRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it stays set until unbind, and null afterwards means the
   * bindings are already cleared.
   */
  private UpdateRecyclerAdapter.ViewHolder target;

  /**
   * Lookups run on the UI thread, because they read the freshly inflated view tree passed in as
   * source.
   */
  @UiThread
  public UpdateRecyclerAdapter$ViewHolder_ViewBinding(UpdateRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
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
    // The field name differs from its id here, so a search for the id will not find the field
    // name.
    target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'mLlBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the member is nulled, so the fields below can still
    // be cleared after the binding is marked as done.
    UpdateRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the holder's references to the row's views once the binding ends.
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
