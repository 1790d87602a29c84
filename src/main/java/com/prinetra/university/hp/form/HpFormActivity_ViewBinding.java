/*
 * Butter Knife binding that, when constructed, looks up the activity's views by id, stores them in
 * the activity's fields and sends clicks on six views to the activity's single onClick through
 * debouncing listeners. unbind undoes both steps. The six clickable views are also kept in this
 * object's own fields, so their listeners can be removed even where the activity has no field for
 * the view. Construction must follow setting the activity's layout, because every lookup is
 * required and fails on a missing id. unbind works once and throws on any later call.
 */
package com.prinetra.university.hp.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HpFormActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewTvMore;

  private View viewIvMenu;

  private View viewGroupOneLayout;

  private View viewSaveTv;

  private View viewTvBack;

  private View viewGroupTwoLayout;

  @UiThread
  public HpFormActivity_ViewBinding(HpFormActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpFormActivity_ViewBinding(final HpFormActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered here, then given a listener.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // Butter Knife's debouncing listener drops a rapid repeat click before it forwards to the
    // shared onClick. That onClick must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pcLayout = Utils.findRequiredViewAsType(source, R.id.pcLayout, "field 'pcLayout'", LinearLayout.class);
    // Plain View fields need no cast, so the found view is assigned directly.
    target.groupOneLine = Utils.findRequiredView(source, R.id.groupOneLine, "field 'groupOneLine'");
    view = Utils.findRequiredView(source, R.id.groupOneLayout, "field 'groupOneLayout' and method 'onClick'");
    target.groupOneLayout = view;
    viewGroupOneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupTwoAllLayout = Utils.findRequiredView(source, R.id.groupTwoAllLayout, "field 'groupTwoAllLayout'");
    target.groupOneIv = Utils.findRequiredViewAsType(source, R.id.groupOneIv, "field 'groupOneIv'", ImageView.class);
    target.oneFormList = Utils.findRequiredViewAsType(source, R.id.oneFormList, "field 'oneFormList'", ListView.class);
    target.groupTwoIv = Utils.findRequiredViewAsType(source, R.id.groupTwoIv, "field 'groupTwoIv'", ImageView.class);
    target.twoFormList = Utils.findRequiredViewAsType(source, R.id.twoFormList, "field 'twoFormList'", ListView.class);
    target.benLayout = Utils.findRequiredViewAsType(source, R.id.benLayout, "field 'benLayout'", LinearLayout.class);
    target.selectedTv = Utils.findRequiredViewAsType(source, R.id.selectedTv, "field 'selectedTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.warningTv = Utils.findRequiredViewAsType(source, R.id.warningTv, "field 'warningTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.saveTv, "field 'saveTv'", TextView.class);
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvBack and groupTwoLayout are bound only for clicks. The activity has no field for them, so
    // these private references are the only ones unbind can use.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupTwoLayout, "method 'onClick'");
    viewGroupTwoLayout = view;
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
    HpFormActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a later call fails the check above even if this one is
    // interrupted.
    this.target = null;

    // After unbind, any activity code that reads these fields sees null, so they must not be used
    // once the bindings are released.
    target.mTitleTv = null;
    target.tvMore = null;
    target.ivMenu = null;
    target.pcLayout = null;
    target.groupOneLine = null;
    target.groupOneLayout = null;
    target.groupTwoAllLayout = null;
    target.groupOneIv = null;
    target.oneFormList = null;
    target.groupTwoIv = null;
    target.twoFormList = null;
    target.benLayout = null;
    target.selectedTv = null;
    target.scrollView = null;
    target.bottomLayout = null;
    target.warningTv = null;
    target.saveTv = null;

    // Each listener's anonymous class captures the activity. Removing the listeners drops that
    // reference from the view tree.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewGroupOneLayout.setOnClickListener(null);
    viewGroupOneLayout = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewGroupTwoLayout.setOnClickListener(null);
    viewGroupTwoLayout = null;
  }
}
