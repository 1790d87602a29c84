/*
 * Looks up the five views of HpGradeListActivity.ViewHolder in the given sort-popup layout through
 * Butter Knife and nulls them in unbind. unbind can succeed only once, because it drops the target
 * reference before clearing the fields.
 */
package com.prinetra.university.component_match.ui.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class HpGradeListActivity$ViewHolder_ViewBinding implements Unbinder {
  private HpGradeListActivity.ViewHolder target;

  @UiThread
  public HpGradeListActivity$ViewHolder_ViewBinding(HpGradeListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // line is declared as a plain View, so only its presence is checked. The other four lookups
    // also require the stated type or throw.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.smartTv = Utils.findRequiredViewAsType(source, R.id.smartTv, "field 'smartTv'", TextView.class);
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.proLayout, "field 'proLayout'", LinearLayout.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", LinearLayout.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpGradeListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any repeated unbind hits the check above.
    this.target = null;

    target.line = null;
    target.smartTv = null;
    target.proLayout = null;
    target.actionLayout = null;
    target.shadowLayout = null;
  }
}
