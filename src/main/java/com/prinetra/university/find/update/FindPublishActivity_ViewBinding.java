/*
 * Connects a FindPublishActivity to its layout. The constructor looks up required views by id and
 * stores the typed ones in the activity's fields. It also attaches click listeners that all
 * forward to the activity's single onClick(View). Views that only carry a listener are kept in
 * this object's own fields so unbind() can detach them. unbind() is meant to run once after
 * binding: it clears the activity's view fields and every listener, and a second call throws.
 */
package com.prinetra.university.find.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FindPublishActivity_ViewBinding implements Unbinder {
  private FindPublishActivity target;

  /**
   * These view references exist only so unbind() can remove their listeners; tvMore and ivMenu are
   * also held by the activity itself.
   */
  private View tvMoreView;

  private View tvBackView;

  private View ivMenuView;

  private View pictureIvView;

  private View expressionIvView;

  private View userIvView;

  private View topicIvView;

  @UiThread
  public FindPublishActivity_ViewBinding(FindPublishActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPublishActivity_ViewBinding(final FindPublishActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is absent or the view is not
    // of the requested type.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publish_pics, "field 'recyclerView'", RecyclerView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menuLayout, "field 'menuLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    // Lookup and cast are split here because the same view both fills a field and receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'mMoreTv' and method 'onClick'");
    target.mMoreTv = Utils.castView(view, R.id.tvMore, "field 'mMoreTv'", TextView.class);
    tvMoreView = view;
    // The debouncing listener ignores repeated taps that arrive together; because all seven views
    // share one onClick, the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mMenuIv' and method 'onClick'");
    target.mMenuIv = Utils.castView(view, R.id.ivMenu, "field 'mMenuIv'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views only get a listener and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pictureIv, "method 'onClick'");
    pictureIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expressionIv, "method 'onClick'");
    expressionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userIv, "method 'onClick'");
    userIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topicIv, "method 'onClick'");
    topicIvView = view;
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
    FindPublishActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.recyclerView = null;
    target.menuLayout = null;
    target.bottomLayout = null;
    target.mMoreTv = null;
    target.mTitleTv = null;
    target.mMenuIv = null;

    // Removing each listener drops the anonymous listener objects that still capture the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    pictureIvView.setOnClickListener(null);
    pictureIvView = null;
    expressionIvView.setOnClickListener(null);
    expressionIvView = null;
    userIvView.setOnClickListener(null);
    userIvView = null;
    topicIvView.setOnClickListener(null);
    topicIvView = null;
  }
}
