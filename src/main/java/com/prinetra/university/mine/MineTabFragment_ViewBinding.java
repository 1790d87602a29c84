/*
 * Binds views from the fragment's root layout into MineTabFragment's fields and sends taps on
 * eleven of them to the fragment's single onClick(View). The constructor looks up each view by
 * resource id in the source view and casts it to the field's widget type. It keeps each clickable
 * view in a private field of its own so that unbind can detach the listener later. unbind clears
 * the target reference first, then nulls every fragment field it set and removes every listener it
 * added. A second call to unbind throws IllegalStateException.
 */
package com.prinetra.university.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MineTabFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once this is null, the bindings count as cleared.
   */
  private MineTabFragment target;

  /**
   * Each of these eleven fields holds a clickable view only so that unbind can remove its
   * listener. The last three, the find update, follow and fans layouts, have no matching fragment
   * field, so they are referenced only here.
   */
  private View settingView;
  private View msgView;
  private View userView;
  private View vipView;
  private View userNameView;
  private View userGradeView;
  private View signView;
  private View userBindView;
  private View findUpdateView;
  private View findFollowView;
  private View findFansView;

  /**
   * Each lookup fails if its id is absent from the source view, and the quoted description names
   * the field or method in that error. So the layout must contain every id listed here, or
   * construction stops partway through.
   */
  @UiThread
  public MineTabFragment_ViewBinding(final MineTabFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns the raw View, and castView then
    // stores that same instance in the typed field, so the field and the listener target are the
    // same object.
    View view;
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    view = Utils.findRequiredView(source, R.id.settingIv, "field 'settingIv' and method 'onClick'");
    target.settingIv = Utils.castView(view, R.id.settingIv, "field 'settingIv'", ImageView.class);
    settingView = view;
    // Every listener forwards to the same target.onClick, so the fragment has to tell the sources
    // apart by the clicked view. The debouncing base class drops a second tap that comes before
    // the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgIv, "field 'msgIv' and method 'onClick'");
    target.msgIv = Utils.castView(view, R.id.msgIv, "field 'msgIv'", ImageView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userIv, "field 'userIv' and method 'onClick'");
    target.userIv = Utils.castView(view, R.id.userIv, "field 'userIv'", ImageView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // userTypeIv is looked up and typed in one step because it gets no listener and does not need
    // the raw View kept.
    target.userTypeIv = Utils.findRequiredViewAsType(source, R.id.userTypeIv, "field 'userTypeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vipTv, "field 'mVipTv' and method 'onClick'");
    target.mVipTv = Utils.castView(view, R.id.vipTv, "field 'mVipTv'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onClick'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The grade detail views are display-only; among the grade views, only userGradeLayout
    // receives clicks.
    target.userGradeInfoLayout = Utils.findRequiredViewAsType(source, R.id.userGradeInfoLayout, "field 'userGradeInfoLayout'", RelativeLayout.class);
    target.userGradeProTv = Utils.findRequiredViewAsType(source, R.id.userGradeProTv, "field 'userGradeProTv'", TextView.class);
    target.userGradeWlTv = Utils.findRequiredViewAsType(source, R.id.userGradeWlTv, "field 'userGradeWlTv'", TextView.class);
    target.userGradeScoreTv = Utils.findRequiredViewAsType(source, R.id.userGradeScoreTv, "field 'userGradeScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userGradeLayout, "field 'userGradeLayout' and method 'onClick'");
    target.userGradeLayout = Utils.castView(view, R.id.userGradeLayout, "field 'userGradeLayout'", RelativeLayout.class);
    userGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The find counts, the point text and the views bound after them are display-only, apart from
    // mTvSign and mUserBindTv.
    target.userFindNumTv = Utils.findRequiredViewAsType(source, R.id.userFindNumTv, "field 'userFindNumTv'", TextView.class);
    target.userFindFollowNumTv = Utils.findRequiredViewAsType(source, R.id.userFindFollowNumTv, "field 'userFindFollowNumTv'", TextView.class);
    target.userFindFansNumTv = Utils.findRequiredViewAsType(source, R.id.userFindFansNumTv, "field 'userFindFansNumTv'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onClick'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mUserPointLayout = Utils.findRequiredViewAsType(source, R.id.user_point_layout, "field 'mUserPointLayout'", RelativeLayout.class);
    target.mRvFreeService = Utils.findRequiredViewAsType(source, R.id.rv_freeService, "field 'mRvFreeService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.userBindTv, "field 'mUserBindTv' and method 'onClick'");
    target.mUserBindTv = Utils.castView(view, R.id.userBindTv, "field 'mUserBindTv'", TextView.class);
    userBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    // These three layouts are bound only as click targets; their description mentions only the
    // method, and no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.userFindUpdateLayout, "method 'onClick'");
    findUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userFindFollowLayout, "method 'onClick'");
    findFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userFindFansLayout, "method 'onClick'");
    findFansView = view;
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
    MineTabFragment target = this.target;
    // Guards against a double unbind, because the target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after its layout is
    // released.
    target.layout_top = null;
    target.settingIv = null;
    target.msgIv = null;
    target.userIv = null;
    target.userTypeIv = null;
    target.mVipTv = null;
    target.userNameTv = null;
    target.userGradeInfoLayout = null;
    target.userGradeProTv = null;
    target.userGradeWlTv = null;
    target.userGradeScoreTv = null;
    target.userGradeLayout = null;
    target.userFindNumTv = null;
    target.userFindFollowNumTv = null;
    target.userFindFansNumTv = null;
    target.mTvPoint = null;
    target.mTvSign = null;
    target.mUserPointLayout = null;
    target.mRvFreeService = null;
    target.mUserBindTv = null;
    target.toolbar = null;
    target.mTvGrade = null;

    // The anonymous listeners capture the final target parameter, so removing them drops the
    // views' reference to the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    userView.setOnClickListener(null);
    userView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userGradeView.setOnClickListener(null);
    userGradeView = null;
    signView.setOnClickListener(null);
    signView = null;
    userBindView.setOnClickListener(null);
    userBindView = null;
    findUpdateView.setOnClickListener(null);
    findUpdateView = null;
    findFollowView.setOnClickListener(null);
    findFollowView = null;
    findFansView.setOnClickListener(null);
    findFansView = null;
  }
}
