/*
 * Connects a FindUpdateCommentDetailAcitivity to the views of its layout. The constructor looks up
 * each required id under a root view, casts it to the field's type and stores it on the activity.
 * The back and send views also get debounced click listeners that both forward to the activity's
 * onViewClicked. unbind undoes all of this, nulling the fields and detaching the two listeners,
 * and can run only once for each binding.
 */
package com.prinetra.university.find.update;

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

public class FindUpdateCommentDetailAcitivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private FindUpdateCommentDetailAcitivity target;

  /**
   * The back view is kept here as well as on the activity, so unbind can still detach its listener
   * after the activity's fields are nulled.
   */
  private View viewTvBack;

  private View viewTvSend;

  @UiThread
  public FindUpdateCommentDetailAcitivity_ViewBinding(FindUpdateCommentDetailAcitivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindUpdateCommentDetailAcitivity_ViewBinding(final FindUpdateCommentDetailAcitivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // ButterKnife's debouncing listener ignores taps that arrive in quick succession, so one press
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Finds and casts in one step; a view with this id but of another class fails here instead of
    // later.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mRvCommentParent = Utils.findRequiredViewAsType(source, R.id.rv_comment_parent, "field 'mRvCommentParent'", RecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewCommentLayout = Utils.findRequiredViewAsType(source, R.id.view_comment_layout, "field 'mViewCommentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUpdateCommentDetailAcitivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mLayout = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mRvCommentParent = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mViewCommentLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
