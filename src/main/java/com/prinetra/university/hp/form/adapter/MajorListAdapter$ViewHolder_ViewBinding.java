/*
 * Binds the two text views of a MajorListAdapter.ViewHolder by id from the inflated row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor creates this binder.
 */
package com.prinetra.university.hp.form.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorListAdapter.ViewHolder target;

  @UiThread
  public MajorListAdapter$ViewHolder_ViewBinding(MajorListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when either id is missing from source or names a view of
    // another type.
    target.majorNameTv = Utils.findRequiredViewAsType(source, R.id.major_name_tv, "field 'majorNameTv'", TextView.class);
    target.majorNumTv = Utils.findRequiredViewAsType(source, R.id.major_num_tv, "field 'majorNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorListAdapter.ViewHolder target = this.target;
    // Unbinding twice fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.majorNameTv = null;
    target.majorNumTv = null;
  }
}
