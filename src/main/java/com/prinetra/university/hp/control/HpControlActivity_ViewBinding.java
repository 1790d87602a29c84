/*
 * Links HpControlActivity's annotated fields to views found by id inside a source view, and routes
 * clicks on the back view to target.onClick() through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind() nulls every bound
 * field and removes the back listener; a second call throws IllegalStateException because target
 * is already null.
 */
package com.prinetra.university.hp.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.DropDownBtn;

public class HpControlActivity_ViewBinding implements Unbinder {
  private HpControlActivity target;

  private View backView;

  @UiThread
  public HpControlActivity_ViewBinding(HpControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpControlActivity_ViewBinding(final HpControlActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.provinceDropBtn = Utils.findRequiredViewAsType(source, R.id.provinceDropBtn, "field 'provinceDropBtn'", DropDownBtn.class);
    target.yearDropBtn = Utils.findRequiredViewAsType(source, R.id.yearDropBtn, "field 'yearDropBtn'", DropDownBtn.class);
    target.wenliDropBtn = Utils.findRequiredViewAsType(source, R.id.wenliDropBtn, "field 'wenliDropBtn'", DropDownBtn.class);
    target.wenliTv = Utils.findRequiredViewAsType(source, R.id.wenliTv, "field 'wenliTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'yearTv'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    // The back view is kept so that unbind can detach its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mPcTv = Utils.findRequiredViewAsType(source, R.id.pcTv, "field 'mPcTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.provinceDropBtn = null;
    target.yearDropBtn = null;
    target.wenliDropBtn = null;
    target.wenliTv = null;
    target.yearTv = null;
    target.mList = null;
    target.mLayout = null;
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mPcTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
