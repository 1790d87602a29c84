/*
 * Binds UserConfirmPwdActivity's title, phone line, password field and eye icon. It attaches
 * debounced click listeners to the eye icon, the back view and the save view, and all three call
 * target.onClick, which sorts them by id. Each clicked view is kept so unbind can remove its
 * listener after clearing the target's fields. A second unbind throws, because the target is
 * cleared on the first.
 */
package com.prinetra.university.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UserConfirmPwdActivity_ViewBinding implements Unbinder {
  private UserConfirmPwdActivity target;

  private View backView;

  private View showOriginalView;

  private View saveView;

  @UiThread
  public UserConfirmPwdActivity_ViewBinding(UserConfirmPwdActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserConfirmPwdActivity_ViewBinding(final UserConfirmPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.confirmTelTv = Utils.findRequiredViewAsType(source, R.id.confirmTelTv, "field 'confirmTelTv'", TextView.class);
    target.originalPwdEt = Utils.findRequiredViewAsType(source, R.id.originalEt, "field 'originalPwdEt'", EditText.class);
    // The eye icon is both a bound field and a click source. It is looked up once as a View, cast
    // to ImageView for the field, and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.showOriginalIv, "field 'showOriginalIv' and method 'onClick'");
    target.showOriginalIv = Utils.castView(view, R.id.showOriginalIv, "field 'showOriginalIv'", ImageView.class);
    showOriginalView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap does not fire onClick twice.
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
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'onClick'");
    saveView = view;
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
    UserConfirmPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTitleTv = null;
    target.confirmTelTv = null;
    target.originalPwdEt = null;
    target.showOriginalIv = null;

    // Removing each listener drops the anonymous listeners, which refer to the activity.
    showOriginalView.setOnClickListener(null);
    showOriginalView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
