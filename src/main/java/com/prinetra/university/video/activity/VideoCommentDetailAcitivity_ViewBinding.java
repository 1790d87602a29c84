/*
 * Connects the activity's view fields to the views in its layout, and sends taps on tvBack and
 * tv_send to onViewClicked through debouncing listeners. unbind clears those fields and detaches
 * both listeners, and a second call throws.
 */
package com.prinetra.university.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class VideoCommentDetailAcitivity_ViewBinding implements Unbinder {
  private VideoCommentDetailAcitivity target;

  private View tvBackView;

  private View tvSendView;

  @UiThread
  public VideoCommentDetailAcitivity_ViewBinding(VideoCommentDetailAcitivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentDetailAcitivity_ViewBinding(final VideoCommentDetailAcitivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // Debouncing keeps a rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mRvCommentParent = Utils.findRequiredViewAsType(source, R.id.rv_comment_parent, "field 'mRvCommentParent'", RecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'mViewCommentLayout'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDetailAcitivity target = this.target;
    // Clearing target first makes a repeated unbind hit the guard above instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mRvCommentParent = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mViewCommentLayout = null;
    target.mLayout = null;

    // The two clickable views were kept in fields so their listeners can still be removed after
    // the target's fields are nulled.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
