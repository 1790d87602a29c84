/*
 * Connects MinePointExchangeConfirmActivity to its inflated layout. bind looks up each required
 * view by id, casts it into the matching activity field, and attaches debounced click listeners
 * that both forward to the activity's single onClick, which tells the views apart by id. unbind
 * clears the same five fields, so the activity must not touch them afterwards.
 */
package com.prinetra.university.mine.point;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class MinePointExchangeConfirmActivity$$ViewBinder<T extends MinePointExchangeConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying this description when the id is absent from
    // the layout, so every id here must exist in the confirm layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.receiverEt, "field 'receiverEt'");
    target.receiverEt = finder.castView(view, R.id.receiverEt, "field 'receiverEt'");
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.addressEt, "field 'addressEt'");
    target.addressEt = finder.castView(view, R.id.addressEt, "field 'addressEt'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is wired only for clicks and kept in no field, so unbind has nothing to clear
    // for it.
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
    target.receiverEt = null;
    target.phoneEt = null;
    target.addressEt = null;
    target.submitTv = null;
  }
}
