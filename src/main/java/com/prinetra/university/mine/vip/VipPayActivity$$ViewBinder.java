/*
 * Connects VipPayActivity's annotated view fields and its onClick handler to the inflated layout.
 * bind looks up each view by ID in the source and casts it into the target's field. For the four
 * clickable views it also installs a debounced listener that forwards the click to target.onClick.
 * unbind later clears the same twelve fields. bind must run before the activity touches any of
 * these fields.
 */
package com.prinetra.university.mine.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class VipPayActivity$$ViewBinder<T extends VipPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when the ID
   * is absent from source, so a layout missing any of these views stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.userIconIv, "field 'userIconIv'");
    target.userIconIv = finder.castView(view, R.id.userIconIv, "field 'userIconIv'");
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.indateTv, "field 'indateTv'");
    target.indateTv = finder.castView(view, R.id.indateTv, "field 'indateTv'");
    view = finder.findRequiredView(source, R.id.amountTv, "field 'amountTv'");
    target.amountTv = finder.castView(view, R.id.amountTv, "field 'amountTv'");
    view = finder.findRequiredView(source, R.id.discountTv, "field 'discountTv'");
    target.discountTv = finder.castView(view, R.id.discountTv, "field 'discountTv'");
    view = finder.findRequiredView(source, R.id.realNumTv, "field 'realNumTv'");
    target.realNumTv = finder.castView(view, R.id.realNumTv, "field 'realNumTv'");
    view = finder.findRequiredView(source, R.id.wechatBtn, "field 'wechatBtn'");
    target.wechatBtn = finder.castView(view, R.id.wechatBtn, "field 'wechatBtn'");
    view = finder.findRequiredView(source, R.id.alipayBtn, "field 'alipayBtn'");
    target.alipayBtn = finder.castView(view, R.id.alipayBtn, "field 'alipayBtn'");
    view = finder.findRequiredView(source, R.id.payGroup, "field 'payGroup'");
    target.payGroup = finder.castView(view, R.id.payGroup, "field 'payGroup'");
    // openTv and activeTv are both stored in a field and wired to onClick, so the one looked-up
    // view serves both roles.
    view = finder.findRequiredView(source, R.id.openTv, "field 'openTv' and method 'onClick'");
    target.openTv = finder.castView(view, R.id.openTv, "field 'openTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activeTv, "field 'activeTv' and method 'onClick'");
    target.activeTv = finder.castView(view, R.id.activeTv, "field 'activeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBack and userInfoLayout get only a listener; the activity keeps no field for them and
    // tells them apart inside onClick by view ID.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay on their views and still point
   * at target.
   */
  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.userIconIv = null;
    target.userNameTv = null;
    target.indateTv = null;
    target.amountTv = null;
    target.discountTv = null;
    target.realNumTv = null;
    target.wechatBtn = null;
    target.alipayBtn = null;
    target.payGroup = null;
    target.openTv = null;
    target.activeTv = null;
  }
}
