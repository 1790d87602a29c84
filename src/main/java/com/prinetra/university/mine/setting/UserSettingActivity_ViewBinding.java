/*
 * Connects UserSettingActivity's title field to its view and sends clicks on back, change phone,
 * about and log-out to the one onClick method. The constructor stores each clickable view in a
 * field so that unbind can later remove its listener. unbind may run only once, and it leaves the
 * activity's field and this object's view fields null.
 */
package com.prinetra.university.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View tvBackView;

  private View changePhoneTvView;

  private View aboutTvView;

  private View logoutTvView;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Without a source view, the lookup starts at the window's decor view, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // This throws if tvTitle is absent or is not a TextView; the quoted text names the field in
    // the error message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    // One debouncing listener serves all four views, so a click right after another one on any of
    // them is ignored.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // Each required lookup throws if the layout lacks the id, so all four ids must exist in
    // user_setting.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.changePhoneTv, "method 'onClick'");
    changePhoneTvView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.aboutTv, "method 'onClick'");
    aboutTvView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.logoutTv, "method 'onClick'");
    logoutTvView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second unbind fails at once instead of dereferencing the views it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Clearing the listeners drops each view's link through the shared listener back to the
    // activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    changePhoneTvView.setOnClickListener(null);
    changePhoneTvView = null;
    aboutTvView.setOnClickListener(null);
    aboutTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
