/*
 * Binds RecruitGzgzAdapter.ViewHolder to one row. The constructor looks up two layouts, a title
 * block and a content block, plus seven text views, and stores them in the holder's fields.
 * unbind() nulls all nine fields in the same order. It detaches target first, so a second unbind()
 * throws rather than running again.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RecruitGzgzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecruitGzgzAdapter.ViewHolder target;

  @UiThread
  public RecruitGzgzAdapter$ViewHolder_ViewBinding(RecruitGzgzAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // The field is typeLabel but the view is found by R.id.tv_type. It is distinct from typeTv,
    // which is found by R.id.typeTv.
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeLabel'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.xzTv = Utils.findRequiredViewAsType(source, R.id.xzTv, "field 'xzTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitGzgzAdapter.ViewHolder target = this.target;
    // The clear runs once per binding; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so the holder no longer points into the
    // row's views.
    target.mTitleLayout = null;
    target.mContentLayout = null;
    target.codeTv = null;
    target.nameTv = null;
    target.typeLabel = null;
    target.typeTv = null;
    target.numTv = null;
    target.xzTv = null;
    target.feeTv = null;
  }
}
