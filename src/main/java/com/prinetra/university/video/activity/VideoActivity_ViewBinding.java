/*
 * Looks up the video screen's views by resource id inside a root view, stores them in the
 * activity's fields, and sends clicks on nine of them to the activity's single onViewClicked
 * method. Each lookup is required, so construction fails if an id is missing from the layout or a
 * view has an unexpected type. The binding keeps the activity and every clickable view until
 * unbind, which clears the activity's fields and detaches the listeners. unbind may run only once.
 */
package com.prinetra.university.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.jsyvideo.video.SmartPickVideo;
import com.prinetra.university.common_work.R;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private VideoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the nine fields of this kind match the nine
   * views given listeners in the constructor.
   */
  private View collectTvView;

  private View classMenuView;

  private View classIntroView;

  private View commentEditView;

  private View commentIconView;

  private View commentCountView;

  private View sendView;

  private View jiuShiYaoKanView;

  /**
   * The share icon has no activity field, so this is the only reference unbind has for detaching
   * its listener.
   */
  private View videoShareView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches the window's decor view, so the content view must already be set, for example by
    // setContentView in onCreate; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from source or the view is not a
    // RelativeLayout; the quoted text names the field in that message.
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // For each clickable view, the found view is cast into the activity's field, stored for
    // unbind, and given a listener; the same steps repeat below.
    view = Utils.findRequiredView(source, R.id.collectTv, "field 'collectTv' and method 'onViewClicked'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'", TextView.class);
    collectTvView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's reset
    // runs, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same method with the clicked view, so onViewClicked has to
        // tell the nine sources apart, for instance by getId.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'mTvLookCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_menu, "field 'mTvClassMenu' and method 'onViewClicked'");
    target.mTvClassMenu = Utils.castView(view, R.id.tv_class_menu, "field 'mTvClassMenu'", TextView.class);
    classMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_intro, "field 'mTvClassIntro' and method 'onViewClicked'");
    target.mTvClassIntro = Utils.castView(view, R.id.tv_class_intro, "field 'mTvClassIntro'", TextView.class);
    classIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mVpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'mVpVideo'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onViewClicked'");
    target.mEtComment = Utils.castView(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
    commentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
    target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    commentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount' and method 'onViewClicked'");
    target.mTvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'mViewCommentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiu_shi_yao_kan, "field 'mTvJiuShiYaoKan' and method 'onViewClicked'");
    target.mTvJiuShiYaoKan = Utils.castView(view, R.id.tv_jiu_shi_yao_kan, "field 'mTvJiuShiYaoKan'", TextView.class);
    jiuShiYaoKanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'mLlWifi'", LinearLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SmartPickVideo.class);
    // Only a listener is bound here; the lookup text names the method and no field.
    view = Utils.findRequiredView(source, R.id.iv_video_share, "method 'onViewClicked'");
    videoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second call throws instead of returning quietly, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, and any later use of these
    // fields gives a NullPointerException.
    target.viewLayout = null;
    target.mRlParent = null;
    target.mTopView = null;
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
    target.mTvJiuShiYaoKan = null;
    target.mLlWifi = null;
    target.videoPlayer = null;

    // Removing each listener drops the anonymous class that captures the activity, and nulling the
    // field drops the view itself.
    collectTvView.setOnClickListener(null);
    collectTvView = null;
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
    jiuShiYaoKanView.setOnClickListener(null);
    jiuShiYaoKanView = null;
    videoShareView.setOnClickListener(null);
    videoShareView = null;
  }
}
