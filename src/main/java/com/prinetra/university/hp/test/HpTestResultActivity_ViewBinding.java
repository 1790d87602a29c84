/*
 * Connects HpTestResultActivity's annotated fields to views in its layout and routes clicks on the
 * back text, menu icon, back button and save button to the activity's onClick. The constructor
 * looks up every view as required and casts it to the field's type. It keeps the four clickable
 * views so unbind can detach their listeners. unbind clears every field it set and may run only
 * once.
 */
package com.prinetra.university.hp.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpTestResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind call throw.
   */
  private HpTestResultActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View backTvView;
  private View ivMenuView;
  private View backBtnView;
  private View saveBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public HpTestResultActivity_ViewBinding(HpTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpTestResultActivity_ViewBinding(final HpTestResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    backTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity,
    // which keeps a double tap from starting two saves or two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views take no clicks, so a typed lookup into the field is all that is needed.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", LinearLayout.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", HTSmartRefreshLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
    target.aTypeLayout = Utils.findRequiredViewAsType(source, R.id.aTypeLayout, "field 'aTypeLayout'", LinearLayout.class);
    target.cTypeLayout = Utils.findRequiredViewAsType(source, R.id.cTypeLayout, "field 'cTypeLayout'", LinearLayout.class);
    target.eTypeLayout = Utils.findRequiredViewAsType(source, R.id.eTypeLayout, "field 'eTypeLayout'", LinearLayout.class);
    target.iTypeLayout = Utils.findRequiredViewAsType(source, R.id.iTypeLayout, "field 'iTypeLayout'", LinearLayout.class);
    target.rTypeLayout = Utils.findRequiredViewAsType(source, R.id.rTypeLayout, "field 'rTypeLayout'", LinearLayout.class);
    target.sTypeLayout = Utils.findRequiredViewAsType(source, R.id.sTypeLayout, "field 'sTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", Button.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing target first means any later call finds it null and throws; the activity's fields are
   * then nulled so it holds no view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    HpTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTv = null;
    target.ivMenu = null;
    target.tvMore = null;
    target.mTitleTv = null;
    target.typeTv = null;
    target.iconIv = null;
    target.typeLayout = null;
    target.refresh_view = null;
    target.dateTv = null;
    target.dateLayout = null;
    target.aTypeLayout = null;
    target.cTypeLayout = null;
    target.eTypeLayout = null;
    target.iTypeLayout = null;
    target.rTypeLayout = null;
    target.sTypeLayout = null;
    target.backBtn = null;
    target.saveBtn = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    backTvView.setOnClickListener(null);
    backTvView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
