/*
 * Wires the recruit fragment's bound fields to views in an inflated layout. The constructor looks
 * up each id in `source`, checks its type, and stores the view in the matching field of the
 * target. `unbind` sets all of those fields back to null and drops the target.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.DropDownSpinner;

public class UnivGzgzRecruitFragment_ViewBinding implements Unbinder {
  private UnivGzgzRecruitFragment target;

  @UiThread
  public UnivGzgzRecruitFragment_ViewBinding(UnivGzgzRecruitFragment target, View source) {
    this.target = target;

    target.univRecruitYearTv = Utils.findRequiredViewAsType(source, R.id.univRecruitYearTv, "field 'univRecruitYearTv'", TextView.class);
    target.univRecruitCodeTv = Utils.findRequiredViewAsType(source, R.id.univRecruitCodeTv, "field 'univRecruitCodeTv'", TextView.class);
    target.yearDropSp = Utils.findRequiredViewAsType(source, R.id.yearDropSp, "field 'yearDropSp'", DropDownSpinner.class);
    target.wlDropSp = Utils.findRequiredViewAsType(source, R.id.wlDropSp, "field 'wlDropSp'", DropDownSpinner.class);
    target.univRecruitList = Utils.findRequiredViewAsType(source, R.id.univRecruitList, "field 'univRecruitList'", ListView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tipTv'", TextView.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UnivGzgzRecruitFragment target = this.target;
    // A second call to `unbind` throws, because the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.univRecruitYearTv = null;
    target.univRecruitCodeTv = null;
    target.yearDropSp = null;
    target.wlDropSp = null;
    target.univRecruitList = null;
    target.tipTv = null;
    target.tipBar = null;
  }
}
