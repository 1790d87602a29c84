/*
 * Connects UserFeedActivity's annotated fields to its views and sends clicks on back and submit to
 * its onClick. The constructor looks up each view by id under the source view and stores it in the
 * activity's field. unbind undoes this, clearing the fields and the listeners, and it may run only
 * once.
 */
package com.prinetra.university.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UserFeedActivity_ViewBinding implements Unbinder {
  private UserFeedActivity target;

  private View tvBackView;

  private View submitTvView;

  @UiThread
  public UserFeedActivity_ViewBinding(UserFeedActivity target) {
    // With no source given, views are looked up under the window's decor view, so this must run
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedActivity_ViewBinding(final UserFeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mFeedEt = Utils.findRequiredViewAsType(source, R.id.feedEt, "field 'mFeedEt'", EditText.class);
    // These ids are bound as CheckBox, so the layout must put a CheckBox or a subclass of it
    // there.
    target.serviceBtn = Utils.findRequiredViewAsType(source, R.id.llService, "field 'serviceBtn'", CheckBox.class);
    target.functionBtn = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'functionBtn'", CheckBox.class);
    target.dataBtn = Utils.findRequiredViewAsType(source, R.id.llData, "field 'dataBtn'", CheckBox.class);
    target.otherBtn = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'otherBtn'", CheckBox.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", RelativeLayout.class);
    // Both views share one debouncing listener, so a click that comes right after another is
    // ignored. Both clicks end in the activity's onClick, which tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    // The view is kept so that unbind can remove its listener later.
    tvBackView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.submitTv, "method 'onClick'");
    submitTvView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFeedActivity target = this.target;
    // A second unbind fails at once instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mFeedEt = null;
    target.serviceBtn = null;
    target.functionBtn = null;
    target.dataBtn = null;
    target.otherBtn = null;
    target.typeLayout = null;

    // Removing the listeners drops the views' link to the activity through the shared listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
