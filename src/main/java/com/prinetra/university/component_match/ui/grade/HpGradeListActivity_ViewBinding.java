/*
 * Binds the grade list screen's views from a root view onto an HpGradeListActivity's fields and
 * sends clicks on three of them to the activity's onClick. The constructor does all the lookups
 * and attaches the listeners. unbind() reverses that work and may run only once per binding.
 * Between the two calls, the target's fields point at live views.
 */
package com.prinetra.university.component_match.ui.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.DropDownMultiBtn;

public class HpGradeListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. unbind() sets it to null, and later calls use that null as
   * their "already cleared" check.
   */
  private HpGradeListActivity target;

  /**
   * The clickable views are kept here as well as on the target so that unbind() can detach their
   * listeners. The back view is never assigned to a field on the target.
   */
  private View univSearchLayoutView;

  private View vipBtnView;

  private View backView;

  @UiThread
  public HpGradeListActivity_ViewBinding(HpGradeListActivity target) {
    // By default, views are looked up under the window's decor view, so the activity must already
    // have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpGradeListActivity_ViewBinding(final HpGradeListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.provinceDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.provinceDropMultiBtn, "field 'provinceDropMultiBtn'", DropDownMultiBtn.class);
    target.schLxDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schLxDropMultiBtn, "field 'schLxDropMultiBtn'", DropDownMultiBtn.class);
    target.schTypeDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schTypeDropMultiBtn, "field 'schTypeDropMultiBtn'", DropDownMultiBtn.class);
    target.bzDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.bzDropMultiBtn, "field 'bzDropMultiBtn'", DropDownMultiBtn.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    // findRequiredView throws if the id is not found under source, and castView throws if the view
    // is not a LinearLayout. Either failure stops the binding partway through.
    view = Utils.findRequiredView(source, R.id.univSearchLayout, "field 'univSearchLayout' and method 'onClick'");
    target.univSearchLayout = Utils.castView(view, R.id.univSearchLayout, "field 'univSearchLayout'", LinearLayout.class);
    univSearchLayoutView = view;
    // The debouncing listener ignores further clicks until its re-enable has run on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipBtn, "field 'vipBtn' and method 'onClick'");
    target.vipBtn = Utils.castView(view, R.id.vipBtn, "field 'vipBtn'", LinearLayout.class);
    vipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvBack only gets a click handler and has no field, so backView is the only reference this
    // binding keeps to it.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpGradeListActivity target = this.target;
    // A second unbind() reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.provinceDropMultiBtn = null;
    target.schLxDropMultiBtn = null;
    target.schTypeDropMultiBtn = null;
    target.bzDropMultiBtn = null;
    target.mLayout = null;
    target.mList = null;
    target.univSearchLayout = null;
    target.nameTv = null;
    target.vipBtn = null;

    // Detaching the listeners drops their reference to the old target, so a clicked view can no
    // longer reach an activity that has been unbound.
    univSearchLayoutView.setOnClickListener(null);
    univSearchLayoutView = null;
    vipBtnView.setOnClickListener(null);
    vipBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
