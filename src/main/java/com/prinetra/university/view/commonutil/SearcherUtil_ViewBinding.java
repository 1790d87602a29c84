/*
 * Finds the search box and the clear icon in the source view, stores them in SearcherUtil's
 * fields, and routes clicks on the icon to onClickEvent; unbind undoes all three steps.
 */
package com.prinetra.university.view.commonutil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SearcherUtil_ViewBinding implements Unbinder {
  private SearcherUtil target;

  private View deleteIconView;

  @UiThread
  public SearcherUtil_ViewBinding(final SearcherUtil target, View source) {
    this.target = target;

    View view;
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_ic, "field 'iv_delete_ic' and method 'onClickEvent'");
    target.iv_delete_ic = Utils.castView(view, R.id.iv_delete_ic, "field 'iv_delete_ic'", ImageView.class);
    deleteIconView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearcherUtil target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_content = null;
    target.iv_delete_ic = null;

    // Removing the listener drops the anonymous class's reference to target.
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
  }
}
