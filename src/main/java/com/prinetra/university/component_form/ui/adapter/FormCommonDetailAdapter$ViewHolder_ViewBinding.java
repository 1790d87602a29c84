/*
 * Finds the eight views of one university row inside a list item view and stores them in the
 * adapter's ViewHolder. unbind() clears them again. Unlike the activity binding, it registers no
 * listeners, so unbinding only nulls the holder's fields.
 */
package com.prinetra.university.component_form.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_form.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.prinetra.university.view.MyGridView;

public class FormCommonDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind(), which makes a second unbind() throw.
   */
  private FormCommonDetailAdapter.ViewHolder holder;

  @UiThread
  public FormCommonDetailAdapter$ViewHolder_ViewBinding(FormCommonDetailAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Every lookup is required: a missing id, or a view of another type, throws at bind time. The
    // row layout must therefore contain all eight ids.
    holder.indexTv = Utils.findRequiredViewAsType(source, R.id.indexTv, "field 'indexTv'", TextView.class);
    holder.univItemNameTv = Utils.findRequiredViewAsType(source, R.id.univ_item_name_tv, "field 'univItemNameTv'", AlwaysMarqueeTextView.class);
    holder.univTjTv = Utils.findRequiredViewAsType(source, R.id.univ_tj_tv, "field 'univTjTv'", TextView.class);
    holder.univItemCodeTv = Utils.findRequiredViewAsType(source, R.id.univ_item_code_tv, "field 'univItemCodeTv'", TextView.class);
    holder.univItemScoreTv = Utils.findRequiredViewAsType(source, R.id.univ_item_score_tv, "field 'univItemScoreTv'", TextView.class);
    holder.univItemProTv = Utils.findRequiredViewAsType(source, R.id.univ_item_pro_tv, "field 'univItemProTv'", TextView.class);
    holder.mRvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'mRvSubject'", RecyclerView.class);
    holder.majorGridView = Utils.findRequiredViewAsType(source, R.id.majorGridView, "field 'majorGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the holder's views are released.
    FormCommonDetailAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.indexTv = null;
    holder.univItemNameTv = null;
    holder.univTjTv = null;
    holder.univItemCodeTv = null;
    holder.univItemScoreTv = null;
    holder.univItemProTv = null;
    holder.mRvSubject = null;
    holder.majorGridView = null;
  }
}
