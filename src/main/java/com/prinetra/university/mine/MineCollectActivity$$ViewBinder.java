/*
 * Wires the views and click handlers of a MineCollectActivity. bind looks up each required view by
 * id in source, casts it into the matching package-visible field of target, and attaches debounced
 * listeners that send clicks on the back button and the five tab layouts to target.onClick. unbind
 * clears the same fifteen view fields so the target no longer references them, but leaves the
 * click listeners in place. bind must run before any code reads those fields.
 */
package com.prinetra.university.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class MineCollectActivity$$ViewBinder<T extends com.prinetra.university.mine.MineCollectActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, putting the description string in its
   * message, so a layout missing any of these ids fails here rather than with a later null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    // castView casts to the field's declared type, so a view of another class also fails at bind
    // time, named by the same description.
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.collectUnivTv, "field 'collectUnivTv'");
    target.collectUnivTv = finder.castView(view, R.id.collectUnivTv, "field 'collectUnivTv'");
    view = finder.findRequiredView(source, R.id.collectUnivLine, "field 'collectUnivLine'");
    target.collectUnivLine = finder.castView(view, R.id.collectUnivLine, "field 'collectUnivLine'");
    view = finder.findRequiredView(source, R.id.collectMajorTv, "field 'collectMajorTv'");
    target.collectMajorTv = finder.castView(view, R.id.collectMajorTv, "field 'collectMajorTv'");
    view = finder.findRequiredView(source, R.id.collectMajorLine, "field 'collectMajorLine'");
    target.collectMajorLine = finder.castView(view, R.id.collectMajorLine, "field 'collectMajorLine'");
    view = finder.findRequiredView(source, R.id.collectUpdateTv, "field 'collectUpdateTv'");
    target.collectUpdateTv = finder.castView(view, R.id.collectUpdateTv, "field 'collectUpdateTv'");
    view = finder.findRequiredView(source, R.id.collectUpdateLine, "field 'collectUpdateLine'");
    target.collectUpdateLine = finder.castView(view, R.id.collectUpdateLine, "field 'collectUpdateLine'");
    view = finder.findRequiredView(source, R.id.collectTopicTv, "field 'collectTopicTv'");
    target.collectTopicTv = finder.castView(view, R.id.collectTopicTv, "field 'collectTopicTv'");
    view = finder.findRequiredView(source, R.id.collectTopicLine, "field 'collectTopicLine'");
    target.collectTopicLine = finder.castView(view, R.id.collectTopicLine, "field 'collectTopicLine'");
    view = finder.findRequiredView(source, R.id.collectSubjectTv, "field 'collectSubjectTv'");
    target.collectSubjectTv = finder.castView(view, R.id.collectSubjectTv, "field 'collectSubjectTv'");
    view = finder.findRequiredView(source, R.id.collectSubjectLine, "field 'collectSubjectLine'");
    target.collectSubjectLine = finder.castView(view, R.id.collectSubjectLine, "field 'collectSubjectLine'");
    // Here the id and field names differ: resultList goes to mList, and the next pair maps
    // refresh_view to mLayout, matching the @Bind annotations on those fields.
    view = finder.findRequiredView(source, R.id.resultList, "field 'mList'");
    target.mList = finder.castView(view, R.id.resultList, "field 'mList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.refresh_view, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tipTv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    target.tipBar = finder.castView(view, R.id.tipBar, "field 'tipBar'");
    // Views that only carry a click method are looked up but not stored, and their description
    // names the method instead of a field.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the view has
    // run, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // All five tab layouts share the one onClick, which tells them apart by v.getId().
    view = finder.findRequiredView(source, R.id.collectUnivLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.collectMajorLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.collectUpdateLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.collectTopicLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.collectSubjectLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets every bound view field to null so the target drops its view references; the listeners
   * attached in bind are not removed and still call target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.collectUnivTv = null;
    target.collectUnivLine = null;
    target.collectMajorTv = null;
    target.collectMajorLine = null;
    target.collectUpdateTv = null;
    target.collectUpdateLine = null;
    target.collectTopicTv = null;
    target.collectTopicLine = null;
    target.collectSubjectTv = null;
    target.collectSubjectLine = null;
    target.mList = null;
    target.mLayout = null;
    target.tipTv = null;
    target.tipBar = null;
  }
}
