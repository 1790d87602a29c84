/*
 * Attaches HpWebViewActivity's WebView, title and close views. Clicks on ivClose and tvBack each
 * go through a debounced listener to the activity's onClick. One lookup of ivClose fills its field
 * and also receives a listener. unbind nulls the three stored fields; tvBack is never stored.
 */
package com.prinetra.university.hp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class HpWebViewActivity$$ViewBinder<T extends com.prinetra.university.hp.HpWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // The listener is set on the same view that was just cast into ivClose.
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
    target.webView = null;
    target.mTitleTv = null;
    target.ivClose = null;
  }
}
