/*
 * Connects HpSsActivity's bound fields to views in its layout and sends clicks on ivMenu and
 * tvBack to target.onClick. The constructor fills the fields and attaches debouncing click
 * listeners. It also keeps the target and both clickable views so that unbind can null the fields
 * and detach the listeners. unbind works once; a second call throws.
 */
package com.prinetra.university.hp.ss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.DropDownMultiBtn;

public class HpSsActivity_ViewBinding implements Unbinder {
  private HpSsActivity target;

  private View ivMenuView;

  private View backView;

  @UiThread
  public HpSsActivity_ViewBinding(HpSsActivity target) {
    // With no source view given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpSsActivity_ViewBinding(final HpSsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, so each of these views must exist.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.provinceDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.provinceDropMultiBtn, "field 'provinceDropMultiBtn'", DropDownMultiBtn.class);
    target.schLxDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schLxDropMultiBtn, "field 'schLxDropMultiBtn'", DropDownMultiBtn.class);
    target.schTypeDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schTypeDropMultiBtn, "field 'schTypeDropMultiBtn'", DropDownMultiBtn.class);
    target.bzDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.bzDropMultiBtn, "field 'bzDropMultiBtn'", DropDownMultiBtn.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivMenu is both a field and a click source, so it is looked up once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // DebouncingOnClickListener ignores quick repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    HpSsActivity target = this.target;
    // Clearing target first is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.provinceDropMultiBtn = null;
    target.schLxDropMultiBtn = null;
    target.schTypeDropMultiBtn = null;
    target.bzDropMultiBtn = null;
    target.mLayout = null;
    target.mList = null;
    target.tvTitle = null;
    target.ivMenu = null;

    // Removes the listeners, which hold a reference to the activity, from the clicked views.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
