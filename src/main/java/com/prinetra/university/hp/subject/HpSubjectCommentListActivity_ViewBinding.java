/*
 * Connects HpSubjectCommentListActivity to its layout: it finds thirteen required views by id,
 * stores each one in the matching activity field, and routes clicks on the back text and the send
 * text to target.onViewClicked. unbind nulls every field and detaches the two click listeners,
 * which leaves the binding unusable afterwards.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpSubjectCommentListActivity_ViewBinding implements Unbinder {
  private HpSubjectCommentListActivity target;

  private View backView;

  private View sendView;

  @UiThread
  public HpSubjectCommentListActivity_ViewBinding(HpSubjectCommentListActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpSubjectCommentListActivity_ViewBinding(final HpSubjectCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    // tvBack is both a field and a click target, so it is looked up once as a plain View and then
    // cast to TextView for the field. The description string names both uses, so a missing id
    // reports them together.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share onViewClicked, which must tell them apart by the view passed
        // in.
        target.onViewClicked(v);
      }
    });
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mRvCommentParent = Utils.findRequiredViewAsType(source, R.id.rv_comment_parent, "field 'mRvCommentParent'", RecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // Uses the same lookup-then-cast pattern as tvBack, here for the send button.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvUpvote = Utils.findRequiredViewAsType(source, R.id.iv_upvote, "field 'mIvUpvote'", ImageView.class);
    target.mRlUpvoteIcon = Utils.findRequiredViewAsType(source, R.id.rl_upvote_icon, "field 'mRlUpvoteIcon'", RelativeLayout.class);
    target.mViewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'mViewCommentLayout'", LinearLayout.class);
    // The refresh layout must be an HTSmartRefreshLayout, or findRequiredViewAsType throws on the
    // type mismatch.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HpSubjectCommentListActivity target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so a repeated call
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mRvCommentParent = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mIvUpvote = null;
    target.mRlUpvoteIcon = null;
    target.mViewCommentLayout = null;
    target.mLayout = null;

    // Only backView and sendView had listeners attached here, so only they need their listeners
    // removed before being cleared.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
