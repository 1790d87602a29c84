/*
 * Connects UserLoginActivity's @BindView fields and @OnClick handler to the inflated layout. The
 * constructor looks up each view by id, failing if one is missing or has the wrong type. For the
 * eight clickable views it keeps a reference and installs a debouncing listener that forwards to
 * target.onClick, where the view id decides the action. unbind reverses this: it clears the
 * activity's fields and removes every listener so the views no longer reference the activity, and
 * it may be called only once.
 */
package com.prinetra.university.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.EditTextWithDel;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private UserLoginActivity target;

  /**
   * Clickable views, kept only so that unbind can detach their listeners.
   */
  private View showIvView;
  private View loginTvView;
  private View registerTvView;
  private View forgetTvView;
  private View wechatIvView;
  private View qqIvView;
  private View weiboIvView;
  private View backTvView;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are found and cast in one call.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditTextWithDel.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'pwdEt'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.showIv, "field 'showIv' and method 'onClick'");
    target.showIv = Utils.castView(view, R.id.showIv, "field 'showIv'", ImageView.class);
    showIvView = view;
    // The debouncing listener drops further clicks until its posted reset runs, then passes the
    // view to onClick, which reads its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.registerTv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetTv, "field 'forgetTv' and method 'onClick'");
    target.forgetTv = Utils.castView(view, R.id.forgetTv, "field 'forgetTv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatIv, "field 'wechatIv' and method 'onClick'");
    target.wechatIv = Utils.castView(view, R.id.wechatIv, "field 'wechatIv'", TextView.class);
    wechatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqIv, "field 'qqIv' and method 'onClick'");
    target.qqIv = Utils.castView(view, R.id.qqIv, "field 'qqIv'", TextView.class);
    qqIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weiboIv, "field 'weiboIv' and method 'onClick'");
    target.weiboIv = Utils.castView(view, R.id.weiboIv, "field 'weiboIv'", TextView.class);
    weiboIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mainLayout, mLlThridLogin and mTitleTv have no click handler, so no reference is kept for
    // them.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.mLlThridLogin = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'mLlThridLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.pwdEt = null;
    target.showIv = null;
    target.loginTv = null;
    target.registerTv = null;
    target.forgetTv = null;
    target.wechatIv = null;
    target.qqIv = null;
    target.weiboIv = null;
    target.mainLayout = null;
    target.mLlThridLogin = null;
    target.mBackTv = null;
    target.mTitleTv = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // activity reachable through the listeners.
    showIvView.setOnClickListener(null);
    showIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    wechatIvView.setOnClickListener(null);
    wechatIvView = null;
    qqIvView.setOnClickListener(null);
    qqIvView = null;
    weiboIvView.setOnClickListener(null);
    weiboIvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
