/*
 * Binds HpFormAutoFragment to its layout. The constructor looks up each view by id in the source
 * tree and assigns it to the matching fragment field, failing when a required view is absent or of
 * the wrong type. The six clickable views also get a DebouncingOnClickListener that forwards to
 * the fragment's onClick, and each is kept here so unbind can detach it. unbind nulls the
 * fragment's view fields, removes those listeners, and throws when the bindings have already been
 * cleared.
 */
package com.prinetra.university.hp.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.MyListView;

public class HpFormAutoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  private HpFormAutoFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View viewIvOpenPro;
  private View viewIvOpenSchool;
  private View viewTvSchoolFirst;
  private View viewTvMajorFirst;
  private View viewTvReset;
  private View viewTvSave;

  @UiThread
  public HpFormAutoFragment_ViewBinding(final HpFormAutoFragment target, View source) {
    this.target = target;

    View view;
    target.provinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.provinceRecyclerView, "field 'provinceRecyclerView'", RecyclerView.class);
    target.schoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.schoolRecyclerView, "field 'schoolRecyclerView'", RecyclerView.class);
    // One lookup serves both purposes: the view is cast into the fragment's field, and the same
    // view receives the click listener.
    view = Utils.findRequiredView(source, R.id.ivOpenPro, "field 'ivOpenPro' and method 'onClick'");
    target.ivOpenPro = Utils.castView(view, R.id.ivOpenPro, "field 'ivOpenPro'", ImageView.class);
    viewIvOpenPro = view;
    // Debouncing ignores further clicks that follow in quick succession, then forwards the click
    // to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOpenSchool, "field 'ivOpenSchool' and method 'onClick'");
    target.ivOpenSchool = Utils.castView(view, R.id.ivOpenSchool, "field 'ivOpenSchool'", ImageView.class);
    viewIvOpenSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSchoolFirst, "field 'tvSchoolFirst' and method 'onClick'");
    target.tvSchoolFirst = Utils.castView(view, R.id.tvSchoolFirst, "field 'tvSchoolFirst'", TextView.class);
    viewTvSchoolFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMajorFirst, "field 'tvMajorFirst' and method 'onClick'");
    target.tvMajorFirst = Utils.castView(view, R.id.tvMajorFirst, "field 'tvMajorFirst'", TextView.class);
    viewTvMajorFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMajorType = Utils.findRequiredViewAsType(source, R.id.llMajorType, "field 'llMajorType'", LinearLayout.class);
    target.llSchoolType = Utils.findRequiredViewAsType(source, R.id.llSchoolType, "field 'llSchoolType'", LinearLayout.class);
    target.hpProMajorLayout = Utils.findRequiredViewAsType(source, R.id.hpProMajorLayout, "field 'hpProMajorLayout'", LinearLayout.class);
    target.hpProMajorList = Utils.findRequiredViewAsType(source, R.id.hpProMajorList, "field 'hpProMajorList'", MyListView.class);
    target.nameProMagorEd = Utils.findRequiredViewAsType(source, R.id.nameProMagorEd, "field 'nameProMagorEd'", EditText.class);
    target.mLlSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_searchlayout, "field 'mLlSearchLayout'", LinearLayout.class);
    target.nameTipTv = Utils.findRequiredViewAsType(source, R.id.nameTipTv, "field 'nameTipTv'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // re and ll are bound as plain View, so any view type with these ids fits.
    target.re = Utils.findRequiredView(source, R.id.re, "field 're'");
    target.ll = Utils.findRequiredView(source, R.id.ll, "field 'll'");
    // tvReset and tvSave have no field in the fragment; only their click listeners are set up.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is cleared first, so a second call fails with IllegalStateException; then every
   * view reference is dropped so the fragment no longer holds the old tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    HpFormAutoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceRecyclerView = null;
    target.schoolRecyclerView = null;
    target.ivOpenPro = null;
    target.ivOpenSchool = null;
    target.tvSchoolFirst = null;
    target.tvMajorFirst = null;
    target.llMajorType = null;
    target.llSchoolType = null;
    target.hpProMajorLayout = null;
    target.hpProMajorList = null;
    target.nameProMagorEd = null;
    target.mLlSearchLayout = null;
    target.nameTipTv = null;
    target.scrollview = null;
    target.re = null;
    target.ll = null;

    // Each listener is removed before its reference is dropped, so a later click cannot reach a
    // fragment whose view fields are now null.
    viewIvOpenPro.setOnClickListener(null);
    viewIvOpenPro = null;
    viewIvOpenSchool.setOnClickListener(null);
    viewIvOpenSchool = null;
    viewTvSchoolFirst.setOnClickListener(null);
    viewTvSchoolFirst = null;
    viewTvMajorFirst.setOnClickListener(null);
    viewTvMajorFirst = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
