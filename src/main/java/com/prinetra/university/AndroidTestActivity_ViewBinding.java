/*
 * ButterKnife binding for AndroidTestActivity. The constructor looks up views by id under a source
 * view, which defaults to the window's decor view. It stores three of them in the activity's
 * fields and gives six of them a debouncing click listener that forwards to onViewClicked. The six
 * clickable views are also kept in this object so unbind can detach their listeners after the
 * activity fields are nulled. unbind may run only once per binding.
 */
package com.prinetra.university;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class AndroidTestActivity_ViewBinding implements Unbinder {
  private AndroidTestActivity target;

  private View viewTestGoto;

  private View viewTestOther;

  private View viewTestVip;

  private View viewTestAnnouncement;

  private View viewTestAdmissionConstitution;

  private View viewTestWeb;

  @UiThread
  public AndroidTestActivity_ViewBinding(AndroidTestActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AndroidTestActivity_ViewBinding(final AndroidTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an exception when the id is absent. The description text names the
    // field and method so the error points at the failing annotation.
    view = Utils.findRequiredView(source, R.id.tv_test_goto, "field 'mTvTestGoto' and method 'onViewClicked'");
    target.mTvTestGoto = Utils.castView(view, R.id.tv_test_goto, "field 'mTvTestGoto'", TextView.class);
    viewTestGoto = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_other, "field 'mTvTestOther' and method 'onViewClicked'");
    target.mTvTestOther = Utils.castView(view, R.id.tv_test_other, "field 'mTvTestOther'", TextView.class);
    viewTestOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WebView is bound as a field only, with no click handler, so it is not kept for unbind to
    // detach.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // These last four ids have a click method but no field, so they are stored only in this
    // binding's own view references.
    view = Utils.findRequiredView(source, R.id.tv_test_vip, "method 'onViewClicked'");
    viewTestVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_announcement, "method 'onViewClicked'");
    viewTestAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_admission_constitution, "method 'onViewClicked'");
    viewTestAdmissionConstitution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_web, "method 'onViewClicked'");
    viewTestWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AndroidTestActivity target = this.target;
    // Nulling target here makes a second unbind fail fast instead of clearing fields on an
    // activity that may already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestGoto = null;
    target.mTvTestOther = null;
    target.webView = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    viewTestGoto.setOnClickListener(null);
    viewTestGoto = null;
    viewTestOther.setOnClickListener(null);
    viewTestOther = null;
    viewTestVip.setOnClickListener(null);
    viewTestVip = null;
    viewTestAnnouncement.setOnClickListener(null);
    viewTestAnnouncement = null;
    viewTestAdmissionConstitution.setOnClickListener(null);
    viewTestAdmissionConstitution = null;
    viewTestWeb.setOnClickListener(null);
    viewTestWeb = null;
  }
}
