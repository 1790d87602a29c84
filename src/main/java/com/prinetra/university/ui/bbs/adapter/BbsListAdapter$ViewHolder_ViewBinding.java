/*
 * Fills the nine view fields of a BbsListAdapter.ViewHolder from an inflated item_bbs_list row by
 * looking up each view id. Every view is required, so a missing or wrongly typed view fails at
 * bind time with the field name in the message. unbind nulls every field and the stored holder,
 * and a second call throws IllegalStateException.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class BbsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BbsListAdapter.ViewHolder holder;

  @UiThread
  public BbsListAdapter$ViewHolder_ViewBinding(BbsListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // These lookups run once per holder, from the ButterKnife.bind call in the ViewHolder
    // constructor. bindData then reuses the fields on every rebind without searching the view tree
    // again.
    holder.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    holder.mTvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'mTvSubjectType'", TextView.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    holder.mIvSolve = Utils.findRequiredViewAsType(source, R.id.iv_solve, "field 'mIvSolve'", ImageView.class);
    holder.mTvSolve = Utils.findRequiredViewAsType(source, R.id.tv_solve, "field 'mTvSolve'", TextView.class);
    holder.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mViewTop is bound as a plain View because only its visibility is changed.
    holder.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsListAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvHead = null;
    holder.mTvName = null;
    holder.mTvSubjectType = null;
    holder.mTvContent = null;
    holder.mIvSolve = null;
    holder.mTvSolve = null;
    holder.mTvNum = null;
    holder.mTvTime = null;
    holder.mViewTop = null;
  }
}
