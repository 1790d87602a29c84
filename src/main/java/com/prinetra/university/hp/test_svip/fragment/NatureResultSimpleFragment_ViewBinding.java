/*
 * Attaches the simple fragment's avatar ImageView and result TextView, and nulls them on unbind so
 * the fragment keeps no view references.
 */
package com.prinetra.university.hp.test_svip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureResultSimpleFragment_ViewBinding implements Unbinder {
  private NatureResultSimpleFragment target;

  @UiThread
  public NatureResultSimpleFragment_ViewBinding(NatureResultSimpleFragment target, View source) {
    this.target = target;

    // Throws if iconIv is missing from the layout or is not an ImageView.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureResultSimpleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the IllegalStateException
    // above.
    this.target = null;

    target.iconIv = null;
    target.typeTv = null;
  }
}
