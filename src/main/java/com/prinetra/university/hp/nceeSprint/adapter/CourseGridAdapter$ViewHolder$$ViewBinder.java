/*
 * Wires a course grid cell's holder to its layout: bind fetches each of four required views by id,
 * casts it to the matching field's type and assigns it, and unbind clears those same four fields
 * so the holder drops its view references.
 */
package com.prinetra.university.hp.nceeSprint.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinetra.university.R;

public class CourseGridAdapter$ViewHolder$$ViewBinder<T extends CourseGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the quoted field description, so a layout
    // without ivGaokaoccCourse fails at bind time naming mIvGaokaoccCourse rather than failing
    // later.
    view = finder.findRequiredView(source, R.id.ivGaokaoccCourse, "field 'mIvGaokaoccCourse'");
    target.mIvGaokaoccCourse = finder.castView(view, R.id.ivGaokaoccCourse, "field 'mIvGaokaoccCourse'");
    view = finder.findRequiredView(source, R.id.tvGaokaoccCourseTitle, "field 'mTvGaokaoccCourseTitle'");
    target.mTvGaokaoccCourseTitle = finder.castView(view, R.id.tvGaokaoccCourseTitle, "field 'mTvGaokaoccCourseTitle'");
    view = finder.findRequiredView(source, R.id.tvGaokaoccCourseTeacher, "field 'mTvGaokaoccCourseTeacher'");
    target.mTvGaokaoccCourseTeacher = finder.castView(view, R.id.tvGaokaoccCourseTeacher, "field 'mTvGaokaoccCourseTeacher'");
    view = finder.findRequiredView(source, R.id.tvGaokaoccCourseCount, "field 'tvGaokaoccCourseCount'");
    target.tvGaokaoccCourseCount = finder.castView(view, R.id.tvGaokaoccCourseCount, "field 'tvGaokaoccCourseCount'");
  }

  @Override public void unbind(T target) {
    target.mIvGaokaoccCourse = null;
    target.mTvGaokaoccCourseTitle = null;
    target.mTvGaokaoccCourseTeacher = null;
    target.tvGaokaoccCourseCount = null;
  }
}
