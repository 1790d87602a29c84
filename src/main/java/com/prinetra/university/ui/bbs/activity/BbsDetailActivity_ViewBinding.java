/*
 * Connects BbsDetailActivity to its layout. The constructor looks up every view the activity
 * declares with @BindView inside a source view, casts it to the field's type and assigns it. It
 * also hooks tvBack and ivMenu to onViewClicked. unbind undoes this by nulling each field and
 * removing the two click listeners, and it may run only once per binding. The description strings
 * passed to each lookup serve only to name the field or method in the exception thrown when a view
 * is absent or of the wrong type.
 */
package com.prinetra.university.ui.bbs.activity;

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
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class BbsDetailActivity_ViewBinding implements Unbinder {
  private BbsDetailActivity target;

  /**
   * These two views are kept only so that unbind can detach their click listeners later.
   */
  private View backView;
  private View menuView;

  @UiThread
  public BbsDetailActivity_ViewBinding(BbsDetailActivity target) {
    // With no source given, the search starts from the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsDetailActivity_ViewBinding(final BbsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null, so a layout without tvBack fails at bind
    // time rather than at the first use of mTvBack.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
    // quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use the one-step findRequiredViewAsType, which combines the
    // lookup and the cast.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = Utils.castView(view, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'mTvMore'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'mTvSubjectType'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvSolve = Utils.findRequiredViewAsType(source, R.id.iv_solve, "field 'mIvSolve'", ImageView.class);
    target.mTvSolve = Utils.findRequiredViewAsType(source, R.id.tv_solve, "field 'mTvSolve'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", HTSmartRefreshLayout.class);
    target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", LinearLayout.class);
    target.mIvAnswerHead = Utils.findRequiredViewAsType(source, R.id.iv_answer_head, "field 'mIvAnswerHead'", ImageView.class);
    target.mTvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'mTvAnswerName'", TextView.class);
    target.mTvAnswerArea = Utils.findRequiredViewAsType(source, R.id.tv_answer_area, "field 'mTvAnswerArea'", TextView.class);
    target.mTvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'mTvAnswerContent'", TextView.class);
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsDetailActivity target = this.target;
    // Because target is cleared right below, a second call to unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvClose = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.mTvMore = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSubjectType = null;
    target.mTvContent = null;
    target.mIvSolve = null;
    target.mTvSolve = null;
    target.mTvNum = null;
    target.mTvTime = null;
    target.refresh_view = null;
    target.mLlAnswer = null;
    target.mIvAnswerHead = null;
    target.mTvAnswerName = null;
    target.mTvAnswerArea = null;
    target.mTvAnswerContent = null;
    target.mTvAnswerTime = null;

    // Removing the listeners matters because the anonymous listeners capture the activity, and the
    // views would otherwise keep holding them.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
