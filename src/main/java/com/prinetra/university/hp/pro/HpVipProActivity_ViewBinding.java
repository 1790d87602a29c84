/*
 * Connects HpVipProActivity's annotated fields to views found by id under a root view, and routes
 * clicks on startTv, tvBack and userGradeLayout to its onClick. The constructor fills every field
 * and keeps each clickable view in a field. unbind must then run once to null the fields and
 * detach those listeners.
 */
package com.prinetra.university.hp.pro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.DropDownSpinner;

public class HpVipProActivity_ViewBinding implements Unbinder {
  private HpVipProActivity target;

  /**
   * These three fields hold the tvBack, startTv and userGradeLayout views, so unbind can remove
   * their click listeners.
   */
  private View view2131494156;

  private View view2131494051;

  private View view2131494551;

  @UiThread
  public HpVipProActivity_ViewBinding(HpVipProActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpVipProActivity_ViewBinding(final HpVipProActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the given field when the id is missing or
    // the view is of another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.userGradeProTv = Utils.findRequiredViewAsType(source, R.id.userGradeProTv, "field 'userGradeProTv'", TextView.class);
    target.userGradeWlTv = Utils.findRequiredViewAsType(source, R.id.userGradeWlTv, "field 'userGradeWlTv'", TextView.class);
    target.userGradeScoreTv = Utils.findRequiredViewAsType(source, R.id.userGradeScoreTv, "field 'userGradeScoreTv'", TextView.class);
    target.pcTv = Utils.findRequiredViewAsType(source, R.id.pcTv, "field 'pcTv'", TextView.class);
    target.pcDropSp = Utils.findRequiredViewAsType(source, R.id.pcDropSp, "field 'pcDropSp'", DropDownSpinner.class);
    target.proTestEt = Utils.findRequiredViewAsType(source, R.id.proTestEt, "field 'proTestEt'", EditText.class);
    target.hpProUnivList = Utils.findRequiredViewAsType(source, R.id.hpProUnivList, "field 'hpProUnivList'", ListView.class);
    target.hpProUnivLayout = Utils.findRequiredViewAsType(source, R.id.hpProUnivLayout, "field 'hpProUnivLayout'", LinearLayout.class);
    target.proTipTv = Utils.findRequiredViewAsType(source, R.id.proTipTv, "field 'proTipTv'", TextView.class);
    // startTv is both a field and a click target, so it is found as a plain View, stored, and then
    // cast.
    view = Utils.findRequiredView(source, R.id.startTv, "field 'startTv' and method 'onClick'");
    target.startTv = Utils.castView(view, R.id.startTv, "field 'startTv'", TextView.class);
    view2131494051 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_specailKQ = Utils.findRequiredViewAsType(source, R.id.tv_specailKQ, "field 'tv_specailKQ'", TextView.class);
    // tvBack and userGradeLayout have no field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view2131494156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userGradeLayout, "method 'onClick'");
    view2131494551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpVipProActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.userGradeProTv = null;
    target.userGradeWlTv = null;
    target.userGradeScoreTv = null;
    target.pcTv = null;
    target.pcDropSp = null;
    target.proTestEt = null;
    target.hpProUnivList = null;
    target.hpProUnivLayout = null;
    target.proTipTv = null;
    target.startTv = null;
    target.tv_specailKQ = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    view2131494051.setOnClickListener(null);
    view2131494051 = null;
    view2131494156.setOnClickListener(null);
    view2131494156 = null;
    view2131494551.setOnClickListener(null);
    view2131494551 = null;
  }
}
