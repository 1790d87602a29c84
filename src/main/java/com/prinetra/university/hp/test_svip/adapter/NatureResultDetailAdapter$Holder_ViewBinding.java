/*
 * Binds NatureResultDetailAdapter.Holder's name and content text views from one detail row, and
 * nulls them on unbind. Both ids must be TextViews in item_nature_detail. Otherwise the holder's
 * constructor throws IllegalStateException naming the field, and any second unbind throws as well.
 */
package com.prinetra.university.hp.test_svip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureResultDetailAdapter$Holder_ViewBinding implements Unbinder {
  private NatureResultDetailAdapter.Holder target;

  @UiThread
  public NatureResultDetailAdapter$Holder_ViewBinding(NatureResultDetailAdapter.Holder target, View source) {
    this.target = target;

    target.tv_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tv_detail_name'", TextView.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureResultDetailAdapter.Holder target = this.target;
    // Makes unbind one-shot: target is cleared below, so repeating the call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_name = null;
    target.tv_detail_content = null;
  }
}
