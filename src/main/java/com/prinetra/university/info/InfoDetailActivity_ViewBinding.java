/*
 * Connects an InfoDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also hooks three clickable views (back text, menu
 * icon, banner image) to the activity's single onClick, and keeps those three here so that unbind
 * can later detach their listeners. Construction must happen after the activity has its layout
 * set, and unbind may be called only once; afterwards the activity's view fields are null.
 */
package com.prinetra.university.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.x5webview.utils.X5WebView;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InfoDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; menuView and backView
   * serve the same purpose.
   */
  private View vipBannerView;

  private View menuView;

  private View backView;

  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window, including
    // the content layout, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception carrying the quoted description if the id is absent
    // or the view has another type, so a layout missing any of these ids stops construction.
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", HTSmartRefreshLayout.class);
    target.hotsList = Utils.findRequiredViewAsType(source, R.id.hotsList, "field 'hotsList'", ListView.class);
    target.hotsLayout = Utils.findRequiredViewAsType(source, R.id.hotsLayout, "field 'hotsLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.infoSv = Utils.findRequiredViewAsType(source, R.id.infoSv, "field 'infoSv'", ScrollView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.originTv = Utils.findRequiredViewAsType(source, R.id.originTv, "field 'originTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Clickable views are fetched as a plain View and then cast, so one reference can both fill
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    backView = view;
    // The debouncing wrapper filters rapid repeat clicks and forwards the rest to target.onClick,
    // which must tell the back, menu and banner views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onClick'");
    target.mIvMenu = Utils.castView(view, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_super_vip_banner, "field 'vipIv' and method 'onClick'");
    target.vipIv = Utils.castView(view, R.id.iv_super_vip_banner, "field 'vipIv'", ImageView.class);
    vipBannerView = view;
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
    InfoDetailActivity target = this.target;
    // Because target is cleared before anything else, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.hotsList = null;
    target.hotsLayout = null;
    target.webView = null;
    target.infoSv = null;
    target.timeTv = null;
    target.originTv = null;
    target.titleTv = null;
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.countTv = null;
    target.vipIv = null;

    // Each anonymous listener holds the activity, so removing them stops a view that outlives the
    // binding from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    vipBannerView.setOnClickListener(null);
    vipBannerView = null;
  }
}
