/*
 * Wires MinePointExchangeActivity's title, balance text, three gift grids, scroll view and three
 * tier labels from the layout into its fields. It also sends clicks on the back and history views
 * to the single onClick, which tells them apart by id. bind must run once the content view is set,
 * because each required lookup fails with the given description when its id is absent.
 */
package com.prinetra.university.mine.point;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class MinePointExchangeActivity$$ViewBinder<T extends MinePointExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.pointTv, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.pointTv, "field 'pointTv'");
    view = finder.findRequiredView(source, R.id.mFirstGv, "field 'mFirstGv'");
    target.mFirstGv = finder.castView(view, R.id.mFirstGv, "field 'mFirstGv'");
    view = finder.findRequiredView(source, R.id.mSecondGv, "field 'mSecondGv'");
    target.mSecondGv = finder.castView(view, R.id.mSecondGv, "field 'mSecondGv'");
    view = finder.findRequiredView(source, R.id.mThirdGv, "field 'mThirdGv'");
    target.mThirdGv = finder.castView(view, R.id.mThirdGv, "field 'mThirdGv'");
    view = finder.findRequiredView(source, R.id.contentSv, "field 'contentSv'");
    target.contentSv = finder.castView(view, R.id.contentSv, "field 'contentSv'");
    view = finder.findRequiredView(source, R.id.tvIntegralFirst, "field 'tvIntegralFirst'");
    target.tvIntegralFirst = finder.castView(view, R.id.tvIntegralFirst, "field 'tvIntegralFirst'");
    // The field name tvIntegralSconde is used here as it stands, so renaming it in the activity
    // means changing it here as well.
    view = finder.findRequiredView(source, R.id.tvIntegralSconde, "field 'tvIntegralSconde'");
    target.tvIntegralSconde = finder.castView(view, R.id.tvIntegralSconde, "field 'tvIntegralSconde'");
    view = finder.findRequiredView(source, R.id.tvIntegralThird, "field 'tvIntegralThird'");
    target.tvIntegralThird = finder.castView(view, R.id.tvIntegralThird, "field 'tvIntegralThird'");
    // The back and history views are not kept in fields. Each gets its own listener, which drops
    // rapid repeat clicks and then forwards the clicked view.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.historyTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the nine view fields only. The two listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.pointTv = null;
    target.mFirstGv = null;
    target.mSecondGv = null;
    target.mThirdGv = null;
    target.contentSv = null;
    target.tvIntegralFirst = null;
    target.tvIntegralSconde = null;
    target.tvIntegralThird = null;
  }
}
