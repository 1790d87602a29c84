/*
 * Connects a MajorIntroFragment to the views of its inflated layout. The constructor finds each
 * view by id in source, checks its type, and stores it in the matching fragment field, and unbind
 * reverses this. ButterKnife.bind(fragment, view) locates this class by its name and calls the
 * constructor. Each lookup throws if the layout lacks the id or if the view has a different type.
 */
package com.prinetra.university.hp.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorIntroFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MajorIntroFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View introKeyIvView;

  @UiThread
  public MajorIntroFragment_ViewBinding(final MajorIntroFragment target, View source) {
    this.target = target;

    View view;
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.contentSv, "field 'contentSv'", ScrollView.class);
    target.majorInfoCodeTv = Utils.findRequiredViewAsType(source, R.id.majorInfoCodeTv, "field 'majorInfoCodeTv'", TextView.class);
    target.majorInfoBzTv = Utils.findRequiredViewAsType(source, R.id.majorInfoBzTv, "field 'majorInfoBzTv'", TextView.class);
    target.majorInfoDegreeTv = Utils.findRequiredViewAsType(source, R.id.majorInfoDegreeTv, "field 'majorInfoDegreeTv'", TextView.class);
    target.majorInfoYearTv = Utils.findRequiredViewAsType(source, R.id.majorInfoYearTv, "field 'majorInfoYearTv'", TextView.class);
    target.majorInfoCourseTv = Utils.findRequiredViewAsType(source, R.id.majorInfoCourseTv, "field 'majorInfoCourseTv'", TextView.class);
    target.majorInfoGoalTv = Utils.findRequiredViewAsType(source, R.id.majorInfoGoalTv, "field 'majorInfoGoalTv'", TextView.class);
    target.majorInfoRequireTv = Utils.findRequiredViewAsType(source, R.id.majorInfoRequireTv, "field 'majorInfoRequireTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introKeyIv, "field 'introKeyIv' and method 'onClick'");
    target.introKeyIv = Utils.castView(view, R.id.introKeyIv, "field 'introKeyIv'", ImageView.class);
    introKeyIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // rapid double tap calls the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.majorGridView = Utils.findRequiredViewAsType(source, R.id.majorGridView, "field 'majorGridView'", GridView.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorIntroFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment stop holding on to views of a destroyed layout.
    target.contentSv = null;
    target.majorInfoCodeTv = null;
    target.majorInfoBzTv = null;
    target.majorInfoDegreeTv = null;
    target.majorInfoYearTv = null;
    target.majorInfoCourseTv = null;
    target.majorInfoGoalTv = null;
    target.majorInfoRequireTv = null;
    target.introKeyIv = null;
    target.majorGridView = null;
    target.tipBar = null;
    target.tipTv = null;

    // The listener captures target, so it is removed to drop that reference from the view.
    introKeyIvView.setOnClickListener(null);
    introKeyIvView = null;
  }
}
