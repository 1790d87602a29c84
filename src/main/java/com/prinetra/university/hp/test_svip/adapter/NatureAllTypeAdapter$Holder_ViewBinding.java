/*
 * Binds NatureAllTypeAdapter.Holder's type-name and summary text views from one row view, and
 * nulls them on unbind. Both ids must exist in item_nature_type_summary and both must be
 * TextViews. Otherwise the constructor throws IllegalStateException naming the offending field, at
 * the moment the row is created.
 */
package com.prinetra.university.hp.test_svip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureAllTypeAdapter$Holder_ViewBinding implements Unbinder {
  private NatureAllTypeAdapter.Holder target;

  @UiThread
  public NatureAllTypeAdapter$Holder_ViewBinding(NatureAllTypeAdapter.Holder target, View source) {
    this.target = target;

    target.tv_summary_name = Utils.findRequiredViewAsType(source, R.id.tv_summary_name, "field 'tv_summary_name'", TextView.class);
    target.tv_summary_content = Utils.findRequiredViewAsType(source, R.id.tv_summary_content, "field 'tv_summary_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureAllTypeAdapter.Holder target = this.target;
    // The first unbind clears target; any later call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_summary_name = null;
    target.tv_summary_content = null;
  }
}
