/*
 * Connects MinePointExchangeDetailActivity to its layout. bind finds each required view by id,
 * casts it into the activity's field, and gives the exchange and back views debounced listeners
 * that both call the activity's onClick. unbind nulls the five bound fields; the back view is kept
 * in no field, so only its listener refers to it.
 */
package com.prinetra.university.mine.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class MinePointExchangeDetailActivity$$ViewBinder<T extends MinePointExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw, and the
    // quoted description names the field in the error.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.detailIv, "field 'detailIv'");
    target.detailIv = finder.castView(view, R.id.detailIv, "field 'detailIv'");
    view = finder.findRequiredView(source, R.id.detailPointTv, "field 'detailPointTv'");
    target.detailPointTv = finder.castView(view, R.id.detailPointTv, "field 'detailPointTv'");
    view = finder.findRequiredView(source, R.id.detailInfoTv, "field 'detailInfoTv'");
    target.detailInfoTv = finder.castView(view, R.id.detailInfoTv, "field 'detailInfoTv'");
    view = finder.findRequiredView(source, R.id.exchangeTv, "field 'exchangeTv' and method 'onClick'");
    target.exchangeTv = finder.castView(view, R.id.exchangeTv, "field 'exchangeTv'");
    // The debounce filters rapid repeat taps, which matters here because a tap on the exchange
    // view can start a network exchange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.detailIv = null;
    target.detailPointTv = null;
    target.detailInfoTv = null;
    target.exchangeTv = null;
  }
}
