/*
 * Binds the message activity's views to its fields and sends clicks on the message row, the notice
 * row and the back view to the activity's onClick. The constructor finds each view under the
 * source view. It keeps the three clickable views so that unbind can detach their listeners later.
 * unbind may run only once, because a second call throws.
 */
package com.prinetra.university.mine.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MsgMainActivity_ViewBinding implements Unbinder {
  private MsgMainActivity target;

  private View viewMsgLayout;

  private View viewNoticeLayout;

  private View viewBackTv;

  @UiThread
  public MsgMainActivity_ViewBinding(MsgMainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgMainActivity_ViewBinding(final MsgMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.msgLayout, "field 'msgLayout' and method 'onClick'");
    target.msgLayout = Utils.castView(view, R.id.msgLayout, "field 'msgLayout'", RelativeLayout.class);
    viewMsgLayout = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeLayout, "field 'noticeLayout' and method 'onClick'");
    target.noticeLayout = Utils.castView(view, R.id.noticeLayout, "field 'noticeLayout'", RelativeLayout.class);
    viewNoticeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msgIv, "field 'msgIv'", ImageView.class);
    target.noticeIv = Utils.findRequiredViewAsType(source, R.id.noticeIv, "field 'noticeIv'", ImageView.class);
    // backTv is bound only for its click; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onClick'");
    viewBackTv = view;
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
    MsgMainActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgLayout = null;
    target.noticeLayout = null;
    target.msgTv = null;
    target.noticeTv = null;
    target.msgIv = null;
    target.noticeIv = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer hold it.
    viewMsgLayout.setOnClickListener(null);
    viewMsgLayout = null;
    viewNoticeLayout.setOnClickListener(null);
    viewNoticeLayout = null;
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
  }
}
