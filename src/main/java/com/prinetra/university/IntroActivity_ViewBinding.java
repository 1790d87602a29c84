/*
 * ButterKnife binding for IntroActivity. The constructor fills the pager, the three indicator
 * dots, the skip and start buttons, the layout and the toolbar from the given source view. It
 * wires both buttons to onClick through debouncing listeners. unbind nulls every field and
 * detaches the two listeners, and a second unbind throws.
 */
package com.prinetra.university;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View viewSkip;

  private View viewStart;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // Lookups start at the decor view, so IntroActivity's ButterKnife.bind(this) in initPages must
    // come after its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    target.introPager = Utils.findRequiredViewAsType(source, R.id.introPager, "field 'introPager'", ViewPager.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
    // The button views are also kept in viewSkip and viewStart, because unbind nulls mIvSkip and
    // mIvStart before it removes their listeners.
    view = Utils.findRequiredView(source, R.id.iv_skip, "field 'mIvSkip' and method 'onClick'");
    target.mIvSkip = Utils.castView(view, R.id.iv_skip, "field 'mIvSkip'", ImageView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no View, so skip and start run exactly the same action.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onClick'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.introLayout, "field 'introLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    // Nulling target before clearing the fields makes repeated unbind calls fail fast instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introPager = null;
    target.first = null;
    target.two = null;
    target.three = null;
    target.mIvSkip = null;
    target.mIvStart = null;
    target.introLayout = null;
    target.toolbar = null;

    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
