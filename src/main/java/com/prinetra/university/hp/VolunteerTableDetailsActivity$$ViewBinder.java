/*
 * Binds the activity's layout views to its fields, routes clicks on several of them to the
 * activity's single onClick method, and clears those fields again on unbind. bind looks up each id
 * in source through the finder, which requires the view to be present. It casts the view to the
 * field's type where the field is typed, and for the clickable ids it wraps target.onClick in a
 * DebouncingOnClickListener. unbind sets to null every field that bind assigned, so the activity
 * keeps no view references after it is unbound.
 */
package com.prinetra.university.hp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class VolunteerTableDetailsActivity$$ViewBinder<T extends VolunteerTableDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup only names the field or method in the error ButterKnife
   * raises when the id is missing from source or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.oneFormList, "field 'oneFormList'");
    target.oneFormList = finder.castView(view, R.id.oneFormList, "field 'oneFormList'");
    view = finder.findRequiredView(source, R.id.twoFormList, "field 'twoFormList'");
    target.twoFormList = finder.castView(view, R.id.twoFormList, "field 'twoFormList'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // This description names both a field and a method because this view is stored on the target
    // and also receives a click listener.
    view = finder.findRequiredView(source, R.id.groupOneLayout, "field 'groupOneLayout' and method 'onClick'");
    target.groupOneLayout = finder.castView(view, R.id.groupOneLayout, "field 'groupOneLayout'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind delegates to the same target.onClick, which tells the views apart
        // by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.groupTwoLayout, "field 'groupTwoLayout' and method 'onClick'");
    target.groupTwoLayout = finder.castView(view, R.id.groupTwoLayout, "field 'groupTwoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.groupOneLine, "field 'groupOneLine'");
    // The line views are plain View fields, so they are stored directly and need no castView.
    target.groupOneLine = view;
    view = finder.findRequiredView(source, R.id.groupTwoAllLayout, "field 'groupTwoAllLayout'");
    target.groupTwoAllLayout = finder.castView(view, R.id.groupTwoAllLayout, "field 'groupTwoAllLayout'");
    view = finder.findRequiredView(source, R.id.groupOneIv, "field 'groupOneIv'");
    target.groupOneIv = finder.castView(view, R.id.groupOneIv, "field 'groupOneIv'");
    view = finder.findRequiredView(source, R.id.groupTwoIv, "field 'groupTwoIv'");
    target.groupTwoIv = finder.castView(view, R.id.groupTwoIv, "field 'groupTwoIv'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rlContent, "field 'rlContent'");
    // The id and the field are spelled differently here: the view under R.id.oneBenGroup goes into
    // target.oneBeanGroup.
    view = finder.findRequiredView(source, R.id.oneBenGroup, "field 'oneBeanGroup' and method 'onClick'");
    target.oneBeanGroup = finder.castView(view, R.id.oneBenGroup, "field 'oneBeanGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oneLine, "field 'oneLine'");
    target.oneLine = view;
    view = finder.findRequiredView(source, R.id.twoBenGroup, "field 'twoBenGroup' and method 'onClick'");
    target.twoBenGroup = finder.castView(view, R.id.twoBenGroup, "field 'twoBenGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twoLine, "field 'twoLine'");
    target.twoLine = view;
    view = finder.findRequiredView(source, R.id.oneZhuanGroup, "field 'oneZhuanGroup' and method 'onClick'");
    target.oneZhuanGroup = finder.castView(view, R.id.oneZhuanGroup, "field 'oneZhuanGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oneZhuanLine, "field 'oneZhuanLine'");
    target.oneZhuanLine = view;
    view = finder.findRequiredView(source, R.id.twoZhuanGroup, "field 'twoZhuanGroup' and method 'onClick'");
    target.twoZhuanGroup = finder.castView(view, R.id.twoZhuanGroup, "field 'twoZhuanGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twoZhuanLine, "field 'twoZhuanLine'");
    target.twoZhuanLine = view;
    view = finder.findRequiredView(source, R.id.llBenOneGroup, "field 'llBenOneGroup'");
    target.llBenOneGroup = finder.castView(view, R.id.llBenOneGroup, "field 'llBenOneGroup'");
    view = finder.findRequiredView(source, R.id.llBenTwoGroup, "field 'llBenTwoGroup'");
    target.llBenTwoGroup = finder.castView(view, R.id.llBenTwoGroup, "field 'llBenTwoGroup'");
    view = finder.findRequiredView(source, R.id.llZhuanOne, "field 'llZhuanOne'");
    target.llZhuanOne = finder.castView(view, R.id.llZhuanOne, "field 'llZhuanOne'");
    view = finder.findRequiredView(source, R.id.llZhuanTwo, "field 'llZhuanTwo'");
    target.llZhuanTwo = finder.castView(view, R.id.llZhuanTwo, "field 'llZhuanTwo'");
    view = finder.findRequiredView(source, R.id.pcLayout, "field 'pcLayout'");
    target.pcLayout = finder.castView(view, R.id.pcLayout, "field 'pcLayout'");
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onClick'");
    target.mIvMenu = finder.castView(view, R.id.ivMenu, "field 'mIvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoneContentTip, "field 'tvNoneContentTip'");
    target.tvNoneContentTip = finder.castView(view, R.id.tvNoneContentTip, "field 'tvNoneContentTip'");
    // The back view gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same fields that bind assigned. The click listeners set in bind are not removed
   * here, so they stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.oneFormList = null;
    target.twoFormList = null;
    target.scrollView = null;
    target.groupOneLayout = null;
    target.groupTwoLayout = null;
    target.groupOneLine = null;
    target.groupTwoAllLayout = null;
    target.groupOneIv = null;
    target.groupTwoIv = null;
    target.mTitleTv = null;
    target.rlContent = null;
    target.oneBeanGroup = null;
    target.oneLine = null;
    target.twoBenGroup = null;
    target.twoLine = null;
    target.oneZhuanGroup = null;
    target.oneZhuanLine = null;
    target.twoZhuanGroup = null;
    target.twoZhuanLine = null;
    target.llBenOneGroup = null;
    target.llBenTwoGroup = null;
    target.llZhuanOne = null;
    target.llZhuanTwo = null;
    target.pcLayout = null;
    target.mIvMenu = null;
    target.tvNoneContentTip = null;
  }
}
