/*
 * Wires UserAboutActivity's views. The constructor looks up the title and body TextViews and
 * attaches a debounced listener to the back view, which calls target.onClick. unbind reverses this
 * and may run only once, because a second call finds target already cleared and throws.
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

public class UserAboutActivity_ViewBinding implements Unbinder {
  private UserAboutActivity target;

  private View backView;

  @UiThread
  public UserAboutActivity_ViewBinding(UserAboutActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAboutActivity_ViewBinding(final UserAboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.aboutTv, "field 'aboutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    // The back view is kept so unbind can later remove its listener.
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
    UserAboutActivity target = this.target;
    // target is nulled on the first unbind, so a repeated unbind fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.aboutTv = null;

    // Removing the listener drops the anonymous listener that refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
