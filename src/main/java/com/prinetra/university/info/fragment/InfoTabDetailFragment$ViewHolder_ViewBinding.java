/*
 * Wires the banner view from the fragment's list header into InfoTabDetailFragment.ViewHolder and
 * releases it on unbind.
 */
package com.prinetra.university.info.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.prinetra.university.common_work.R;

public class InfoTabDetailFragment$ViewHolder_ViewBinding implements Unbinder {
  private InfoTabDetailFragment.ViewHolder target;

  @UiThread
  public InfoTabDetailFragment$ViewHolder_ViewBinding(InfoTabDetailFragment.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if the header has no view with this id of the banner type.
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'adViewPager'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoTabDetailFragment.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewPager = null;
  }
}
