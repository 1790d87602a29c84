/*
 * Looks up each view a MajorAdapter row needs by id inside the inflated row, stores it in the
 * matching ViewHolder field, and later clears those fields again. ButterKnife.bind in the holder's
 * constructor creates this binder. The holder's fields are usable only after that constructor has
 * run, and unbind may be called once.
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

public class MajorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. It is null afterwards, which marks the binding as
   * cleared.
   */
  private MajorAdapter.ViewHolder target;

  @UiThread
  public MajorAdapter$ViewHolder_ViewBinding(MajorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source or the view has another type. A layout missing any of these ten ids therefore fails
    // here, not later on first use.
    target.majorNameTv = Utils.findRequiredViewAsType(source, R.id.major_name_tv, "field 'majorNameTv'", TextView.class);
    target.majorNumTv = Utils.findRequiredViewAsType(source, R.id.major_num_tv, "field 'majorNumTv'", TextView.class);
    target.formModifyLayout = Utils.findRequiredViewAsType(source, R.id.formModifyLayout, "field 'formModifyLayout'", LinearLayout.class);
    target.formUpLayout = Utils.findRequiredViewAsType(source, R.id.formUpLayout, "field 'formUpLayout'", LinearLayout.class);
    target.formDownLayout = Utils.findRequiredViewAsType(source, R.id.formDownLayout, "field 'formDownLayout'", LinearLayout.class);
    target.formDeleteLayout = Utils.findRequiredViewAsType(source, R.id.formDeleteLayout, "field 'formDeleteLayout'", LinearLayout.class);
    target.formOperationLayout = Utils.findRequiredViewAsType(source, R.id.formOperationLayout, "field 'formOperationLayout'", LinearLayout.class);
    target.majorInfoLayout = Utils.findRequiredViewAsType(source, R.id.majorInfoLayout, "field 'majorInfoLayout'", LinearLayout.class);
    target.formAddMajorLayout = Utils.findRequiredViewAsType(source, R.id.formAddMajorLayout, "field 'formAddMajorLayout'", LinearLayout.class);
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.indexTv, "field 'indexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first, so the views can still be nulled
    // through the local.
    MajorAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be released while the holder object itself
    // stays alive.
    target.majorNameTv = null;
    target.majorNumTv = null;
    target.formModifyLayout = null;
    target.formUpLayout = null;
    target.formDownLayout = null;
    target.formDeleteLayout = null;
    target.formOperationLayout = null;
    target.majorInfoLayout = null;
    target.formAddMajorLayout = null;
    target.indexTv = null;
  }
}
