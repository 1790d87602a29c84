/*
 * Connects HpGradeActivity to its inflated layout. bind finds seven views by id and stores them in
 * the activity's fields, then attaches click listeners to three more views that all forward to the
 * activity's single onClick method. unbind later clears the seven view fields.
 */
package com.prinetra.university.hp.grade;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;
import com.prinetra.university.view.DropDownSpinner;

public class HpGradeActivity$$ViewBinder<T extends HpGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused for each of the three click targets, which are only needed long
    // enough to attach a listener.
    View view;
    target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'"), R.id.tvTitle, "field 'mTitleTv'");
    target.tipTv = finder.castView((View) finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'"), R.id.tipTv, "field 'tipTv'");
    target.userGradeProTv = finder.castView((View) finder.findRequiredView(source, R.id.userGradeProTv, "field 'userGradeProTv'"), R.id.userGradeProTv, "field 'userGradeProTv'");
    target.userGradeWlTv = finder.castView((View) finder.findRequiredView(source, R.id.userGradeWlTv, "field 'userGradeWlTv'"), R.id.userGradeWlTv, "field 'userGradeWlTv'");
    target.userGradeScoreTv = finder.castView((View) finder.findRequiredView(source, R.id.userGradeScoreTv, "field 'userGradeScoreTv'"), R.id.userGradeScoreTv, "field 'userGradeScoreTv'");
    target.pcTv = finder.castView((View) finder.findRequiredView(source, R.id.pcTv, "field 'pcTv'"), R.id.pcTv, "field 'pcTv'");
    target.pcDropSp = finder.castView((View) finder.findRequiredView(source, R.id.pcDropSp, "field 'pcDropSp'"), R.id.pcDropSp, "field 'pcDropSp'");
    // The description names the method, so a missing tvBack fails with a message pointing at
    // onClick. userGradeLayout and startTv below follow the same path, and onClick tells the three
    // apart by view id.
    view = (View) finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a quick double tap on back or start calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.userGradeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.startTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are cleared; the listeners set in bind remain attached to their views.
    target.mTitleTv = null;
    target.tipTv = null;
    target.userGradeProTv = null;
    target.userGradeWlTv = null;
    target.userGradeScoreTv = null;
    target.pcTv = null;
    target.pcDropSp = null;
  }
}
