/*
 * Binds a UserPhoneActivity to its layout. The constructor looks up each required view by id and
 * stores it in a field of the activity. On five of those views it also attaches a debounced click
 * listener, and each listener forwards to the activity's single onClick method. unbind reverses
 * this by nulling the activity's fields and detaching the listeners, and it can succeed only once
 * per binding.
 */
package com.prinetra.university.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UserPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as released, so
   * a second unbind call throws.
   */
  private UserPhoneActivity target;

  /**
   * Holds this view so unbind can remove its listener after the activity's field has been nulled.
   * The other view fields below serve the same purpose.
   */
  private View imgCodeView;

  private View sendView;

  private View showView;

  private View actionView;

  private View backView;

  @UiThread
  public UserPhoneActivity_ViewBinding(UserPhoneActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhoneActivity_ViewBinding(final UserPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout or the view is not an EditText. The quoted description
    // names the field in that error.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.imgCodeEt = Utils.findRequiredViewAsType(source, R.id.imgCodeEt, "field 'imgCodeEt'", EditText.class);
    // Finds the view first and casts it separately, because the same view is needed both as the
    // activity field and as the listener host.
    view = Utils.findRequiredView(source, R.id.imgCodeIv, "field 'imgCodeIv' and method 'onClick'");
    target.imgCodeIv = Utils.castView(view, R.id.imgCodeIv, "field 'imgCodeIv'", ImageView.class);
    imgCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The clicked view is passed on so the
    // shared onClick can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verifyEt, "field 'verifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", RelativeLayout.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.showIv, "field 'showIv' and method 'onClick'");
    target.showIv = Utils.castView(view, R.id.showIv, "field 'showIv'", ImageView.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionTv, "field 'actionTv' and method 'onClick'");
    target.actionTv = Utils.castView(view, R.id.actionTv, "field 'actionTv'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name mBackTv differs from the id tvBack. The error message uses the field name.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mTvCuccHint = Utils.findRequiredViewAsType(source, R.id.tv_cucc_hint, "field 'mTvCuccHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity reference to a local first, so the fields can still be cleared after
    // this.target is nulled.
    UserPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.imgCodeEt = null;
    target.imgCodeIv = null;
    target.verifyEt = null;
    target.sendTv = null;
    target.pwdLayout = null;
    target.pwdEt = null;
    target.showIv = null;
    target.actionTv = null;
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mTvCuccHint = null;

    // Detaches each listener, because the anonymous listeners capture the activity and would
    // otherwise keep it reachable from its views.
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    showView.setOnClickListener(null);
    showView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
