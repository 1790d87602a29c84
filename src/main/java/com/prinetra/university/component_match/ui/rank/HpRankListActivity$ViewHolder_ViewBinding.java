/*
 * Butter Knife binding for HpRankListActivity.ViewHolder: the constructor fills the holder's five
 * view fields from the source view, and unbind sets them back to null. Utils.findRequiredView
 * throws when an id is missing from the source, and its message names the field.
 */
package com.prinetra.university.component_match.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class HpRankListActivity$ViewHolder_ViewBinding implements Unbinder {
  private HpRankListActivity.ViewHolder target;

  @UiThread
  public HpRankListActivity$ViewHolder_ViewBinding(HpRankListActivity.ViewHolder target, View source) {
    this.target = target;

    // line is bound as a plain View, while the other four are cast to their declared types by
    // findRequiredViewAsType.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.smartTv = Utils.findRequiredViewAsType(source, R.id.smartTv, "field 'smartTv'", TextView.class);
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.proLayout, "field 'proLayout'", LinearLayout.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", LinearLayout.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpRankListActivity.ViewHolder target = this.target;
    // unbind may run only once, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.smartTv = null;
    target.proLayout = null;
    target.actionLayout = null;
    target.shadowLayout = null;
  }
}
