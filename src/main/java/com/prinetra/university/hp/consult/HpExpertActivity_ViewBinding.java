/*
 * Binds HpExpertActivity's expert card and chat row views into its fields and sends taps on the
 * back control and the chat row to its onClick. The one-argument constructor uses the window's
 * decor view as the search root. Utils throws when a required id is missing or has the wrong type,
 * so a layout that lacks any of these views fails at bind time. unbind clears the fields and the
 * listeners, and it may be called only once.
 */
package com.prinetra.university.hp.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpExpertActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HpExpertActivity target;

  /**
   * The click-only views are kept so unbind can remove their listeners.
   */
  private View tvBackView;

  private View chatLayoutView;

  @UiThread
  public HpExpertActivity_ViewBinding(HpExpertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpExpertActivity_ViewBinding(final HpExpertActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.expertIv = Utils.findRequiredViewAsType(source, R.id.expertIv, "field 'expertIv'", ImageView.class);
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expertNameTv, "field 'expertNameTv'", TextView.class);
    target.expertJobTv = Utils.findRequiredViewAsType(source, R.id.expertJobTv, "field 'expertJobTv'", TextView.class);
    target.expertDescTv = Utils.findRequiredViewAsType(source, R.id.expertDescTv, "field 'expertDescTv'", TextView.class);
    target.chatMsgTv = Utils.findRequiredViewAsType(source, R.id.chatMsgTv, "field 'chatMsgTv'", TextView.class);
    target.chatCountTv = Utils.findRequiredViewAsType(source, R.id.chatCountTv, "field 'chatCountTv'", TextView.class);
    // tvBack and chatLayout have no fields on the activity; they are looked up only to attach
    // click handling.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one quick double tap on the chat
    // row does not start two checkChat calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatLayout, "method 'onClick'");
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpExpertActivity target = this.target;
    // Thrown before anything is cleared, so a repeated unbind changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.expertIv = null;
    target.expertNameTv = null;
    target.expertJobTv = null;
    target.expertDescTv = null;
    target.chatMsgTv = null;
    target.chatCountTv = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
  }
}
