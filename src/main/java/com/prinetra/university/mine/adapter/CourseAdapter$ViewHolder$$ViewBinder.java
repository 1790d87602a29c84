/*
 * Fills CourseAdapter.ViewHolder from an inflated course row. bind looks up eight views by id
 * within source and casts each into the matching holder field; if one is absent, it fails with the
 * quoted field name. unbind sets the same eight fields back to null.
 */
package com.prinetra.university.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.view.MapRoundView;

public class CourseAdapter$ViewHolder$$ViewBinder<T extends CourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to the ViewHolder constructor. Every id must exist in that row's
   * layout, and each view's type must fit its field; for example, rPLearningProgress must be a
   * MapRoundView for the cast to succeed.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCourseImg, "field 'mIvCourseImg'");
    target.mIvCourseImg = finder.castView(view, R.id.ivCourseImg, "field 'mIvCourseImg'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tvCourseName, "field 'mTvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseTeacher, "field 'mTvCourseTeacher'");
    target.mTvCourseTeacher = finder.castView(view, R.id.tvCourseTeacher, "field 'mTvCourseTeacher'");
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'mTvCourseCount'");
    target.mTvCourseCount = finder.castView(view, R.id.tvCourseCount, "field 'mTvCourseCount'");
    view = finder.findRequiredView(source, R.id.tvCourseHistory, "field 'mTvCourseHistory'");
    target.mTvCourseHistory = finder.castView(view, R.id.tvCourseHistory, "field 'mTvCourseHistory'");
    view = finder.findRequiredView(source, R.id.tvCourseEXPDate, "field 'mTvCourseEXPDate'");
    target.mTvCourseEXPDate = finder.castView(view, R.id.tvCourseEXPDate, "field 'mTvCourseEXPDate'");
    view = finder.findRequiredView(source, R.id.tvCourseLearnState, "field 'mTvCourseLearnState'");
    target.mTvCourseLearnState = finder.castView(view, R.id.tvCourseLearnState, "field 'mTvCourseLearnState'");
    view = finder.findRequiredView(source, R.id.rPLearningProgress, "field 'mRPLearningProgress'");
    target.mRPLearningProgress = finder.castView(view, R.id.rPLearningProgress, "field 'mRPLearningProgress'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvCourseImg = null;
    target.mTvCourseName = null;
    target.mTvCourseTeacher = null;
    target.mTvCourseCount = null;
    target.mTvCourseHistory = null;
    target.mTvCourseEXPDate = null;
    target.mTvCourseLearnState = null;
    target.mRPLearningProgress = null;
  }
}
