/*
 * Connects the views of UnivEnrollFragment's layout to its fields, and sends clicks from three
 * views to the fragment's onClick method. The constructor looks up each id in the supplied source
 * view, which must be the fragment's inflated root, and assigns typed references onto the target.
 * The three clickable views are also kept here so that unbind can null every target field and
 * remove their listeners. There is no window-based constructor, because a fragment has no window
 * of its own to search. unbind must follow construction and may run only once.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.DropDownSpinner;
import com.prinetra.university.view.NoScrollview;

public class UnivEnrollFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private UnivEnrollFragment target;

  /**
   * This field and the next two keep the views that got a click listener, so unbind can detach
   * each one.
   */
  private View vipProLayoutView;

  private View startView;

  private View openVipView;

  @UiThread
  public UnivEnrollFragment_ViewBinding(final UnivEnrollFragment target, View source) {
    this.target = target;

    View view;
    target.univEnrollSv = Utils.findRequiredViewAsType(source, R.id.univEnrollScroll, "field 'univEnrollSv'", NoScrollview.class);
    target.mTvProLabel = Utils.findRequiredViewAsType(source, R.id.tv_pro_label, "field 'mTvProLabel'", TextView.class);
    target.univEnrollProvTv = Utils.findRequiredViewAsType(source, R.id.univEnrollProvTv, "field 'univEnrollProvTv'", TextView.class);
    target.univEnrollScoreList = Utils.findRequiredViewAsType(source, R.id.univEnrollScoreList, "field 'univEnrollScoreList'", ListView.class);
    target.univEnrollMajorList = Utils.findRequiredViewAsType(source, R.id.univEnrollMajorList, "field 'univEnrollMajorList'", ListView.class);
    // This view is found untyped first so the same instance can be cast to a RelativeLayout for
    // the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.univEnrollVipProLayout, "field 'univEnrollVipProLayout' and method 'onClick'");
    target.univEnrollVipProLayout = Utils.castView(view, R.id.univEnrollVipProLayout, "field 'univEnrollVipProLayout'", RelativeLayout.class);
    vipProLayoutView = view;
    // This listener and the two below all forward to target.onClick(v), so the fragment has to
    // branch on the clicked view; the debouncing base class drops a repeat click that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.univEnrollNumTv = Utils.findRequiredViewAsType(source, R.id.univEnrollNumTv, "field 'univEnrollNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.univEnrollStartTv, "field 'univEnrollStartTv' and method 'onClick'");
    target.univEnrollStartTv = Utils.castView(view, R.id.univEnrollStartTv, "field 'univEnrollStartTv'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.univEnrollProLayout = Utils.findRequiredViewAsType(source, R.id.univEnrollProLayout, "field 'univEnrollProLayout'", LinearLayout.class);
    target.univEnrollScoreLayout = Utils.findRequiredViewAsType(source, R.id.univEnrollScoreLayout, "field 'univEnrollScoreLayout'", RelativeLayout.class);
    target.univEnrollMajorLayout = Utils.findRequiredViewAsType(source, R.id.univEnrollMajorLayout, "field 'univEnrollMajorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.univEnrollOpenVipTv, "field 'univEnrollOpenVipTv' and method 'onClick'");
    target.univEnrollOpenVipTv = Utils.castView(view, R.id.univEnrollOpenVipTv, "field 'univEnrollOpenVipTv'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.univScoreDropLayout = Utils.findRequiredViewAsType(source, R.id.univ_score_drop_layout, "field 'univScoreDropLayout'", LinearLayout.class);
    // The seven drop-down spinners are typed as DropDownSpinner, so the layout must declare that
    // exact view class at these ids or binding fails.
    target.yearGzgzScoreDrop = Utils.findRequiredViewAsType(source, R.id.yearGzgzScoreDrop, "field 'yearGzgzScoreDrop'", DropDownSpinner.class);
    target.yearScoreDrop = Utils.findRequiredViewAsType(source, R.id.yearScoreDrop, "field 'yearScoreDrop'", DropDownSpinner.class);
    target.pcScoreDrop = Utils.findRequiredViewAsType(source, R.id.pcScoreDrop, "field 'pcScoreDrop'", DropDownSpinner.class);
    target.wlScoreDrop = Utils.findRequiredViewAsType(source, R.id.wlScoreDrop, "field 'wlScoreDrop'", DropDownSpinner.class);
    target.yearMajorDrop = Utils.findRequiredViewAsType(source, R.id.yearMajorDrop, "field 'yearMajorDrop'", DropDownSpinner.class);
    target.pcMajorDrop = Utils.findRequiredViewAsType(source, R.id.pcMajorDrop, "field 'pcMajorDrop'", DropDownSpinner.class);
    target.wlMajorDrop = Utils.findRequiredViewAsType(source, R.id.wlMajorDrop, "field 'wlMajorDrop'", DropDownSpinner.class);
    // These five fields are bound as plain View with no cast, so any view type at these ids
    // satisfies the lookup.
    target.ll_enroll_probability = Utils.findRequiredView(source, R.id.ll_enroll_probability, "field 'll_enroll_probability'");
    target.ll_enroll_title = Utils.findRequiredView(source, R.id.ll_enroll_title, "field 'll_enroll_title'");
    target.ll_enroll_gzgz = Utils.findRequiredView(source, R.id.ll_enroll_gzgz, "field 'll_enroll_gzgz'");
    target.ll_enroll_major = Utils.findRequiredView(source, R.id.ll_enroll_major, "field 'll_enroll_major'");
    target.ll_enroll_gzgz_type = Utils.findRequiredView(source, R.id.ll_enroll_gzgz_type, "field 'll_enroll_gzgz_type'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UnivEnrollFragment target = this.target;
    // Rejects a second unbind so that the listener fields below, already null, are never
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.univEnrollSv = null;
    target.mTvProLabel = null;
    target.univEnrollProvTv = null;
    target.univEnrollScoreList = null;
    target.univEnrollMajorList = null;
    target.univEnrollVipProLayout = null;
    target.tv = null;
    target.univEnrollNumTv = null;
    target.univEnrollStartTv = null;
    target.univEnrollProLayout = null;
    target.univEnrollScoreLayout = null;
    target.univEnrollMajorLayout = null;
    target.univEnrollOpenVipTv = null;
    target.univScoreDropLayout = null;
    target.yearGzgzScoreDrop = null;
    target.yearScoreDrop = null;
    target.pcScoreDrop = null;
    target.wlScoreDrop = null;
    target.yearMajorDrop = null;
    target.pcMajorDrop = null;
    target.wlMajorDrop = null;
    target.ll_enroll_probability = null;
    target.ll_enroll_title = null;
    target.ll_enroll_gzgz = null;
    target.ll_enroll_major = null;
    target.ll_enroll_gzgz_type = null;

    // Removing the listeners drops the anonymous classes holding target, so the views no longer
    // reference the unbound fragment.
    vipProLayoutView.setOnClickListener(null);
    vipProLayoutView = null;
    startView.setOnClickListener(null);
    startView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
  }
}
