/*
 * Connects the views of one inflated form row to the fields of FormAdapter.ViewHolder, and later
 * releases them. The constructor looks up each view by id in source and stores it in the holder.
 * unbind drops the holder reference and sets every field back to null. The two steps are meant to
 * pair: unbind may run only once after construction, and a second call throws.
 */
package com.prinetra.university.hp.form.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.prinetra.university.view.MyGridView;

/**
 * ButterKnife.bind in ViewHolder finds this class by its name and runs its (holder, source)
 * constructor, so the class name and that constructor signature must stay as they are.
 */
public class FormAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private FormAdapter.ViewHolder holder;

  @UiThread
  public FormAdapter$ViewHolder_ViewBinding(FormAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws when source has no view with that id or the view is not of the given
    // class, and the quoted field name goes into the error message. Every id here must therefore
    // exist in hp_form_item, the layout FormAdapter inflates.
    holder.indexTv = Utils.findRequiredViewAsType(source, R.id.indexTv, "field 'indexTv'", TextView.class);
    holder.univItemNameTv = Utils.findRequiredViewAsType(source, R.id.univ_item_name_tv, "field 'univItemNameTv'", AlwaysMarqueeTextView.class);
    holder.univTjTv = Utils.findRequiredViewAsType(source, R.id.univ_tj_tv, "field 'univTjTv'", TextView.class);
    holder.univItemScoreTv = Utils.findRequiredViewAsType(source, R.id.univ_item_score_tv, "field 'univItemScoreTv'", TextView.class);
    holder.univItemProTv = Utils.findRequiredViewAsType(source, R.id.univ_item_pro_tv, "field 'univItemProTv'", TextView.class);
    holder.majorGridView = Utils.findRequiredViewAsType(source, R.id.majorGridView, "field 'majorGridView'", MyGridView.class);
    holder.formModifyLayout = Utils.findRequiredViewAsType(source, R.id.formModifyLayout, "field 'formModifyLayout'", LinearLayout.class);
    holder.formUpLayout = Utils.findRequiredViewAsType(source, R.id.formUpLayout, "field 'formUpLayout'", LinearLayout.class);
    holder.formDownLayout = Utils.findRequiredViewAsType(source, R.id.formDownLayout, "field 'formDownLayout'", LinearLayout.class);
    holder.formDeleteLayout = Utils.findRequiredViewAsType(source, R.id.formDeleteLayout, "field 'formDeleteLayout'", LinearLayout.class);
    holder.formOperationLayout = Utils.findRequiredViewAsType(source, R.id.formOperationLayout, "field 'formOperationLayout'", LinearLayout.class);
    holder.univInfoLayout = Utils.findRequiredViewAsType(source, R.id.univInfoLayout, "field 'univInfoLayout'", LinearLayout.class);
    holder.formAddMajorLayout = Utils.findRequiredViewAsType(source, R.id.formAddMajorLayout, "field 'formAddMajorLayout'", LinearLayout.class);
    holder.formAddUnivLayout = Utils.findRequiredViewAsType(source, R.id.formAddUnivLayout, "field 'formAddUnivLayout'", LinearLayout.class);
    holder.markTv = Utils.findRequiredViewAsType(source, R.id.markTv, "field 'markTv'", TextView.class);
    holder.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    holder.warningLayout = Utils.findRequiredViewAsType(source, R.id.warningLayout, "field 'warningLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before clearing the field, so the view fields can still be
    // nulled after this.holder is null.
    FormAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any further unbind call fails the check above.
    this.holder = null;

    // Once these are null the holder no longer keeps the row's views alive, and any later use of
    // them sees null.
    holder.indexTv = null;
    holder.univItemNameTv = null;
    holder.univTjTv = null;
    holder.univItemScoreTv = null;
    holder.univItemProTv = null;
    holder.majorGridView = null;
    holder.formModifyLayout = null;
    holder.formUpLayout = null;
    holder.formDownLayout = null;
    holder.formDeleteLayout = null;
    holder.formOperationLayout = null;
    holder.univInfoLayout = null;
    holder.formAddMajorLayout = null;
    holder.formAddUnivLayout = null;
    holder.markTv = null;
    holder.tipTv = null;
    holder.warningLayout = null;
  }
}
