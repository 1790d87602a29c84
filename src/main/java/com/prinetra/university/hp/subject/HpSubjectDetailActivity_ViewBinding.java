/*
 * Connects the views of a subject-detail screen to fields of HpSubjectDetailActivity, and sends
 * clicks on seven of those views to the activity's one onClick method. The two-argument
 * constructor looks up each required view by id under a source view, casts it and stores it on the
 * target. For each clickable view it also keeps its own reference, so that unbind can later detach
 * the listener. unbind may run only once: it nulls the target's fields, removes every listener it
 * set, and throws if called again. Clicks pass through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat taps.
 */
package com.prinetra.university.hp.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.x5webview.utils.X5WebView;

public class HpSubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value marks the bindings as
   * already cleared.
   */
  private HpSubjectDetailActivity target;

  /**
   * The seven View fields below hold only the click-bound views, so unbind can still reach them
   * after the target's own fields are nulled.
   */
  private View ivMenuView;

  private View tvMoreView;

  private View addCommentTvView;

  private View rlUpvoteIconView;

  /**
   * The back view has no matching field on the target; this reference is the only handle unbind
   * has for it.
   */
  private View tvBackView;

  private View llGotoCommentView;

  private View tvSendView;

  @UiThread
  public HpSubjectDetailActivity_ViewBinding(HpSubjectDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpSubjectDetailActivity_ViewBinding(final HpSubjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that findRequiredViewAsType throws when the
    // id is missing or the view has a different type. That makes a layout mismatch fail here at
    // bind time instead of as a null field later.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    // Click-bound views are looked up once as a plain View, cast for the typed field, and kept
    // untyped for unbind. The same three steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Each listener passes the clicked view to target.onClick, so the activity must tell the
    // sources apart by the view's id. The anonymous listener captures target, so it holds the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mMenuIv' and method 'onClick'");
    target.mMenuIv = Utils.castView(view, R.id.ivMenu, "field 'mMenuIv'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addCommentTv, "field 'addCommentTv' and method 'onClick'");
    target.addCommentTv = Utils.castView(view, R.id.addCommentTv, "field 'addCommentTv'", TextView.class);
    addCommentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailSv = Utils.findRequiredViewAsType(source, R.id.detailSv, "field 'detailSv'", ScrollView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // Several ids differ from their field names, for example comment_list binds to
    // mRvCommentParent, so search by id when renaming layout entries.
    target.mRvCommentParent = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mRvCommentParent'", RecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvUpvote = Utils.findRequiredViewAsType(source, R.id.iv_upvote, "field 'mIvUpvote'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upvote_icon, "field 'mRlUpvoteIcon' and method 'onClick'");
    target.mRlUpvoteIcon = Utils.castView(view, R.id.rl_upvote_icon, "field 'mRlUpvoteIcon'", RelativeLayout.class);
    rlUpvoteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'mViewCommentLayout'", LinearLayout.class);
    target.mTvGotoComment = Utils.findRequiredViewAsType(source, R.id.tv_goto_comment, "field 'mTvGotoComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goto_comment, "field 'mLlGotoComment' and method 'onClick'");
    target.mLlGotoComment = Utils.castView(view, R.id.ll_goto_comment, "field 'mLlGotoComment'", LinearLayout.class);
    llGotoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBack is bound only for its click, with no field on the target.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before clearing this.target, so the fields can still be nulled through the
    // local copy.
    HpSubjectDetailActivity target = this.target;
    // A second unbind throws instead of failing silently, because this.target is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.tvMore = null;
    target.mMenuIv = null;
    target.titleTv = null;
    target.userIv = null;
    target.userNameTv = null;
    target.timeTv = null;
    target.webView = null;
    target.commentTv = null;
    target.addCommentTv = null;
    target.detailSv = null;
    target.detailLayout = null;
    target.contentLayout = null;
    target.mRvCommentParent = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mIvUpvote = null;
    target.mRlUpvoteIcon = null;
    target.mViewCommentLayout = null;
    target.mTvGotoComment = null;
    target.mLlGotoComment = null;

    // Listeners are removed because each one captures the activity, and a view that outlives the
    // activity would otherwise keep it reachable.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    addCommentTvView.setOnClickListener(null);
    addCommentTvView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    rlUpvoteIconView.setOnClickListener(null);
    rlUpvoteIconView = null;
    llGotoCommentView.setOnClickListener(null);
    llGotoCommentView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
