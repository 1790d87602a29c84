/*
 * Connects the level-choice layout to SimpleVipPayChooseConditionDialog. It fills the activity's
 * radio button, radio group, price, time and confirm button fields, and sends clicks on the three
 * level buttons, the confirm button and the blank area to onViewClicked(View). Those five
 * clickable views are kept so unbind() can remove their listeners after it clears the activity's
 * fields. A second unbind() throws, because the first call sets target to null.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

/**
 * Holds the bound activity and every view that got a listener, from construction until unbind().
 */
public class SimpleVipPayChooseConditionDialog_ViewBinding implements Unbinder {
  private SimpleVipPayChooseConditionDialog target;

  private View level3View;

  private View level2View;

  private View level1View;

  private View sureView;

  private View blankView;

  /**
   * Uses the window's decor view as the search root, so every id in the content layout can be
   * reached.
   */
  @UiThread
  public SimpleVipPayChooseConditionDialog_ViewBinding(SimpleVipPayChooseConditionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source; castView also fails if the view
   * is not of the field's type.
   */
  @UiThread
  public SimpleVipPayChooseConditionDialog_ViewBinding(
      final SimpleVipPayChooseConditionDialog target, View source) {
    this.target = target;

    View view;
    // The level buttons both fill a field and take a listener, so each is found as a View once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.level3, "field 'mLevel3' and method 'onViewClicked'");
    target.mLevel3 = Utils.castView(view, R.id.level3, "field 'mLevel3'", AppCompatRadioButton.class);
    level3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level2, "field 'mLevel2' and method 'onViewClicked'");
    target.mLevel2 = Utils.castView(view, R.id.level2, "field 'mLevel2'", AppCompatRadioButton.class);
    level2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level1, "field 'mLevel1' and method 'onViewClicked'");
    target.mLevel1 = Utils.castView(view, R.id.level1, "field 'mLevel1'", AppCompatRadioButton.class);
    level1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group, price and time views only fill fields; no clicks are handled for them.
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.payGroup, "field 'mPayGroup'", RadioGroup.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_blank fills no field and only gets the click listener, which is why unbind() clears no
    // activity field for it.
    view = Utils.findRequiredView(source, R.id.view_blank, "method 'onViewClicked'");
    blankView = view;
    // Taps on the blank area go to the same onViewClicked, whose view_blank branch calls
    // onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; target is nulled first so a repeat call throws instead of
   * clearing views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SimpleVipPayChooseConditionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevel3 = null;
    target.mLevel2 = null;
    target.mLevel1 = null;
    target.mPayGroup = null;
    target.mTvPrice = null;
    target.mTvTime = null;
    target.mBtnSure = null;

    // Removing each listener before dropping the view breaks the link from the view back to the
    // activity held by the anonymous listener.
    level3View.setOnClickListener(null);
    level3View = null;
    level2View.setOnClickListener(null);
    level2View = null;
    level1View.setOnClickListener(null);
    level1View = null;
    sureView.setOnClickListener(null);
    sureView = null;
    blankView.setOnClickListener(null);
    blankView = null;
  }
}
