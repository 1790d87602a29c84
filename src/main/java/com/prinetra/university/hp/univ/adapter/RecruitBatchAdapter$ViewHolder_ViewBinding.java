/*
 * Binds RecruitBatchAdapter.ViewHolder to one batch row by looking up its title text view and its
 * nested list view by id. unbind() nulls both fields and throws if it is called a second time.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class RecruitBatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecruitBatchAdapter.ViewHolder target;

  @UiThread
  public RecruitBatchAdapter$ViewHolder_ViewBinding(RecruitBatchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    // The nested list is bound as a ListView, so the layout under list_recruit must be a ListView
    // or the lookup fails.
    target.list_recruit = Utils.findRequiredViewAsType(source, R.id.list_recruit, "field 'list_recruit'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitBatchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_batch = null;
    target.list_recruit = null;
  }
}
