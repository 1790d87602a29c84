/*
 * Binds GuideWebViewActivity's web view, title view and close icon to its fields. It routes taps
 * on the close icon and the back view to the activity's onClick through debouncing listeners. The
 * two clickable views are kept so that unbind can remove their listeners after clearing the
 * activity's fields. unbind works once per binding and throws on a second call.
 */
package com.prinetra.university.mine.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class GuideWebViewActivity_ViewBinding implements Unbinder {
  private GuideWebViewActivity target;

  private View viewIvClose;

  private View viewTvBack;

  @UiThread
  public GuideWebViewActivity_ViewBinding(GuideWebViewActivity target) {
    // The decor view is the search root, so the views can be anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideWebViewActivity_ViewBinding(final GuideWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    // The close icon is looked up once and used twice: it is cast into the ivClose field and given
    // the click listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    viewTvBack = view;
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
    GuideWebViewActivity target = this.target;
    // target is null only after an earlier unbind, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mTitleTv = null;
    target.ivClose = null;

    // The listeners are still removed after target is nulled, since the local copy keeps the
    // activity reachable until the method ends.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
