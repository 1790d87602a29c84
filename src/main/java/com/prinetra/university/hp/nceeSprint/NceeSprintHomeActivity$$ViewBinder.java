/*
 * Wires the view fields and click handlers of NceeSprintHomeActivity to its inflated layout. bind
 * looks up each id in source through the ButterKnife Finder, casts the view to the field's type
 * and stores it on the target; unbind clears the same fields again. Six views (tvCourseAll,
 * tvCourseWen, tvCourseLi, tvOpenVIP, tvBack and ivMenu) also get a debouncing click listener that
 * forwards to the single onViewClicked method, which tells them apart by view id. bind has to run
 * before the activity touches any of these fields, and after unbind they are null.
 */
package com.prinetra.university.hp.nceeSprint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class NceeSprintHomeActivity$$ViewBinder<T extends com.prinetra.university.hp.nceeSprint.NceeSprintHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mgvTeacherTeam, "field 'mMgvTeacherTeam'");
    target.mMgvTeacherTeam = finder.castView(view, R.id.mgvTeacherTeam, "field 'mMgvTeacherTeam'");
    view = finder.findRequiredView(source, R.id.mgvCourseList, "field 'mMgvCourseList'");
    target.mMgvCourseList = finder.castView(view, R.id.mgvCourseList, "field 'mMgvCourseList'");
    // This description mentions onViewClicked as well as the field because the id backs both. The
    // cast on the next line uses the field-only text because the cast concerns only the field.
    view = finder.findRequiredView(source, R.id.tvCourseAll, "field 'mTvCourseAll' and method 'onViewClicked'");
    target.mTvCourseAll = finder.castView(view, R.id.tvCourseAll, "field 'mTvCourseAll'");
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap on a tab does not start two course loads. doClick passes on the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as tvCourseAll. All six click handlers call the one onViewClicked, so a new
    // clickable view needs a listener here and a matching case in that switch.
    view = finder.findRequiredView(source, R.id.tvCourseWen, "field 'mTvCourseWen' and method 'onViewClicked'");
    target.mTvCourseWen = finder.castView(view, R.id.tvCourseWen, "field 'mTvCourseWen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCourseLi, "field 'mTvCourseLi' and method 'onViewClicked'");
    target.mTvCourseLi = finder.castView(view, R.id.tvCourseLi, "field 'mTvCourseLi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOpenVIP, "field 'mTvOpenVIP' and method 'onViewClicked'");
    target.mTvOpenVIP = finder.castView(view, R.id.tvOpenVIP, "field 'mTvOpenVIP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings without listeners follow. The player view, its time labels and seek
    // bar, and the first-start controls get their listeners from the activity itself, in
    // setupPlayer.
    view = finder.findRequiredView(source, R.id.pvvHome, "field 'mPvvHome'");
    target.mPvvHome = finder.castView(view, R.id.pvvHome, "field 'mPvvHome'");
    view = finder.findRequiredView(source, R.id.mediacontroller_time_current, "field 'mMediacontrollerTimeCurrent'");
    target.mMediacontrollerTimeCurrent = finder.castView(view, R.id.mediacontroller_time_current, "field 'mMediacontrollerTimeCurrent'");
    view = finder.findRequiredView(source, R.id.mediacontroller_seekbar, "field 'mMediacontrollerSeekbar'");
    target.mMediacontrollerSeekbar = finder.castView(view, R.id.mediacontroller_seekbar, "field 'mMediacontrollerSeekbar'");
    view = finder.findRequiredView(source, R.id.mediacontroller_time_total, "field 'mMediacontrollerTimeTotal'");
    target.mMediacontrollerTimeTotal = finder.castView(view, R.id.mediacontroller_time_total, "field 'mMediacontrollerTimeTotal'");
    view = finder.findRequiredView(source, R.id.first_start_btn, "field 'mFirstStartBtn'");
    target.mFirstStartBtn = finder.castView(view, R.id.first_start_btn, "field 'mFirstStartBtn'");
    view = finder.findRequiredView(source, R.id.rlFirstShowImg, "field 'mRlFirstShowImg'");
    target.mRlFirstShowImg = finder.castView(view, R.id.rlFirstShowImg, "field 'mRlFirstShowImg'");
    view = finder.findRequiredView(source, R.id.svGaokaocc, "field 'mSvGaokaocc'");
    target.mSvGaokaocc = finder.castView(view, R.id.svGaokaocc, "field 'mSvGaokaocc'");
    view = finder.findRequiredView(source, R.id.zidong, "field 'mZidong'");
    target.mZidong = finder.castView(view, R.id.zidong, "field 'mZidong'");
    view = finder.findRequiredView(source, R.id.liuchang, "field 'mLiuchang'");
    target.mLiuchang = finder.castView(view, R.id.liuchang, "field 'mLiuchang'");
    view = finder.findRequiredView(source, R.id.gaoqing, "field 'mGaoqing'");
    target.mGaoqing = finder.castView(view, R.id.gaoqing, "field 'mGaoqing'");
    view = finder.findRequiredView(source, R.id.chaoqing, "field 'mChaoqing'");
    target.mChaoqing = finder.castView(view, R.id.chaoqing, "field 'mChaoqing'");
    view = finder.findRequiredView(source, R.id.bitrate_linear_layout, "field 'mBitrateLinearLayout'");
    target.mBitrateLinearLayout = finder.castView(view, R.id.bitrate_linear_layout, "field 'mBitrateLinearLayout'");
    view = finder.findRequiredView(source, R.id.mediacontroller_play_pause, "field 'mMediacontrollerPlayPause'");
    target.mMediacontrollerPlayPause = finder.castView(view, R.id.mediacontroller_play_pause, "field 'mMediacontrollerPlayPause'");
    view = finder.findRequiredView(source, R.id.first_start_image, "field 'mFirstStartImage'");
    target.mFirstStartImage = finder.castView(view, R.id.first_start_image, "field 'mFirstStartImage'");
    view = finder.findRequiredView(source, R.id.rlVideo, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rlVideo, "field 'mRlVideo'");
    // The field name progressBar does not follow the id loadingprogress, so the description quotes
    // the field name, and any error reports that name.
    view = finder.findRequiredView(source, R.id.loadingprogress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loadingprogress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = finder.castView(view, R.id.tvBack, "field 'mTvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.ivClose, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft'");
    target.mTvLeft = finder.castView(view, R.id.tvLeft, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.tvSubTitle, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tvRight, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = finder.castView(view, R.id.ivMenu, "field 'mIvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMore, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tvMore, "field 'mTvMore'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target no longer holds the views.
   * Only the fields are cleared; the click listeners stay registered on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mMgvTeacherTeam = null;
    target.mMgvCourseList = null;
    target.mTvCourseAll = null;
    target.mTvCourseWen = null;
    target.mTvCourseLi = null;
    target.mTvOpenVIP = null;
    target.mPvvHome = null;
    target.mMediacontrollerTimeCurrent = null;
    target.mMediacontrollerSeekbar = null;
    target.mMediacontrollerTimeTotal = null;
    target.mFirstStartBtn = null;
    target.mRlFirstShowImg = null;
    target.mSvGaokaocc = null;
    target.mZidong = null;
    target.mLiuchang = null;
    target.mGaoqing = null;
    target.mChaoqing = null;
    target.mBitrateLinearLayout = null;
    target.mMediacontrollerPlayPause = null;
    target.mFirstStartImage = null;
    target.mRlVideo = null;
    target.progressBar = null;
    target.mTvBack = null;
    target.mIvClose = null;
    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvRight = null;
    target.mIvMenu = null;
    target.mTvMore = null;
  }
}
