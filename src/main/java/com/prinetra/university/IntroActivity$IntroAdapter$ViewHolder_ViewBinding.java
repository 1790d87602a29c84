/*
 * Binding for one intro page holder. The constructor copies the ImageView and two TextViews found
 * under source into the holder's mIv, mTitle and mDesc fields, and unbind nulls them again,
 * throwing if it is called a second time.
 */
package com.prinetra.university;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class IntroActivity$IntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroActivity.IntroAdapter.ViewHolder target;

  @UiThread
  public IntroActivity$IntroAdapter$ViewHolder_ViewBinding(IntroActivity.IntroAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the inflated item_intro view passed by the holder, so these ids are looked up only
    // inside that one page.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity.IntroAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTitle = null;
    target.mDesc = null;
  }
}
