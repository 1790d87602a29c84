/*
 * Wires the video activity's layout into its fields and click handling through Butter Knife
 * utilities. The two-argument constructor looks up each required view under the source root and
 * stores most of them on the activity. It gives ten of them a debounced listener that forwards to
 * the activity's single onViewClicked(View). The one-argument constructor uses the window's decor
 * view as that root. unbind clears the same fields and listeners, and it may run only once per
 * binding: a second call throws.
 */
package com.prinetra.university.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.prinetra.university.common_work.R;

public class VideoPolyvActivity_ViewBinding implements Unbinder {
  private VideoPolyvActivity target;

  /**
   * collectView through jiuShiYaoKanView each keep the View that received a listener, so unbind
   * can still detach listeners after the activity's fields are nulled; the last two have no field
   * on the activity at all.
   */
  private View collectView;

  private View classMenuView;

  private View classIntroView;

  private View commentEditView;

  private View commentIconView;

  private View commentCountView;

  private View sendView;

  private View backView;

  private View videoShareView;

  private View jiuShiYaoKanView;

  @UiThread
  public VideoPolyvActivity_ViewBinding(VideoPolyvActivity target) {
    // The decor view is searched, so the activity's content must already be set when this runs;
    // otherwise the required lookups find nothing and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPolyvActivity_ViewBinding(final VideoPolyvActivity target, View source) {
    // Kept so unbind can reach the same activity; a non-null value also marks the binding as still
    // live.
    this.target = target;

    // Reused as scratch for each clickable view: looked up once, cast into the typed field,
    // remembered in its own field, then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collectTv, "field 'collectTv' and method 'onViewClicked'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'", TextView.class);
    collectView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous accepted click's
    // reset has run on the main thread, so a fast double tap across any of these views reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same activity method with the clicked view, so the
        // activity has to tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'mTvLookCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_menu, "field 'mTvClassMenu' and method 'onViewClicked'");
    target.mTvClassMenu = Utils.castView(view, R.id.tv_class_menu, "field 'mTvClassMenu'", TextView.class);
    classMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_intro, "field 'mTvClassIntro' and method 'onViewClicked'");
    target.mTvClassIntro = Utils.castView(view, R.id.tv_class_intro, "field 'mTvClassIntro'", TextView.class);
    classIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'mVpVideo'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onViewClicked'");
    target.mEtComment = Utils.castView(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
    commentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
    target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    commentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount' and method 'onViewClicked'");
    target.mTvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'mViewCommentLayout'", LinearLayout.class);
    // Typed only as ViewGroup, so any container class under view_layout passes the cast.
    target.view_layout_polyv = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'view_layout_polyv'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // Stored as a plain View, so no type check applies to the back button.
    target.iv_back = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'mLlWifi'", LinearLayout.class);
    // The three player views must be these Polyv SDK classes; a layout that uses other types for
    // these ids fails here, at bind time.
    target.polyv_video_view = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'polyv_video_view'", PolyvVideoView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", PolyvPlayerMediaController.class);
    target.auxiliaryVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'auxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
    // The share icon and tv_jiu_shi_yao_kan are bound only for clicks, which is why the
    // description names just the method: no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_video_share, "method 'onViewClicked'");
    videoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiu_shi_yao_kan, "method 'onViewClicked'");
    jiuShiYaoKanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the check and the cleanup use the
    // same reference; nulling this.target first makes a repeated or re-entrant unbind hit the
    // exception instead of touching the activity again.
    VideoPolyvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference this binding gave the activity, so a finished activity no longer
    // reaches its view tree through these fields.
    target.mRlParent = null;
    target.mTvTitle = null;
    target.collectTv = null;
    target.mTvLookCount = null;
    target.mTvClassMenu = null;
    target.mTvClassIntro = null;
    target.mVpVideo = null;
    target.mEtComment = null;
    target.mIvComment = null;
    target.mTvCommentCount = null;
    target.mTvSend = null;
    target.mViewCommentLayout = null;
    target.view_layout_polyv = null;
    target.iv_back = null;
    target.mLlWifi = null;
    target.polyv_video_view = null;
    target.mediaController = null;
    target.auxiliaryVideoView = null;

    // Each anonymous listener captures the activity, so clearing it breaks the path from a
    // still-referenced view back to the activity; the remembered view is then dropped as well.
    collectView.setOnClickListener(null);
    collectView = null;
    classMenuView.setOnClickListener(null);
    classMenuView = null;
    classIntroView.setOnClickListener(null);
    classIntroView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    commentIconView.setOnClickListener(null);
    commentIconView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    videoShareView.setOnClickListener(null);
    videoShareView = null;
    jiuShiYaoKanView.setOnClickListener(null);
    jiuShiYaoKanView = null;
  }
}
