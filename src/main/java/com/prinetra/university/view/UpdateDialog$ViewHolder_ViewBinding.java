/*
 * Connects the seven TextView fields of UpdateDialog.ViewHolder to views in an inflated layout,
 * and clears them again. The constructor looks up each view by id in source and stores it in the
 * holder; unbind drops the holder and nulls the same fields.
 */
package com.prinetra.university.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UpdateDialog$ViewHolder_ViewBinding implements Unbinder {
  private UpdateDialog.ViewHolder target;

  @UiThread
  public UpdateDialog$ViewHolder_ViewBinding(UpdateDialog.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view isn't a TextView; the quoted
    // field name is used in that error message.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvUpdateNow = Utils.findRequiredViewAsType(source, R.id.tv_update_now, "field 'mTvUpdateNow'", TextView.class);
    target.mTvUpdateNotNow = Utils.findRequiredViewAsType(source, R.id.tv_update_not_now, "field 'mTvUpdateNotNow'", TextView.class);
    target.mTvWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_wifi_hint, "field 'mTvWifiHint'", TextView.class);
    target.mTvLongText = Utils.findRequiredViewAsType(source, R.id.tv_long_text, "field 'mTvLongText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvUpdateNow = null;
    target.mTvUpdateNotNow = null;
    target.mTvWifiHint = null;
    target.mTvLongText = null;
  }
}
