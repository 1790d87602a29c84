/*
 * Binds HpConsultActivity's views and click handlers. The constructor looks up each required view
 * under the given root, assigns the activity's fields and routes clicks on the back, emoji and
 * send views to onClick through debouncing listeners. unbind reverses this by nulling the fields
 * and clearing the listeners; it may run only once.
 */
package com.prinetra.university.hp.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpConsultActivity_ViewBinding implements Unbinder {
  private HpConsultActivity target;

  /**
   * Raw click views are kept so unbind can clear their listeners.
   */
  private View viewTvBack;

  private View viewExpressionIv;

  private View viewSendTv;

  @UiThread
  public HpConsultActivity_ViewBinding(HpConsultActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpConsultActivity_ViewBinding(final HpConsultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with a message naming the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", HTSmartRefreshLayout.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chatList, "field 'chatList'", ListView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    // expressionIv and sendTv are both fields and click targets, so each is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.expressionIv, "field 'expressionIv' and method 'onClick'");
    target.expressionIv = Utils.castView(view, R.id.expressionIv, "field 'expressionIv'", ImageView.class);
    viewExpressionIv = view;
    // The debouncing listener ignores rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    viewSendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", RelativeLayout.class);
    // tvBack only gets a click listener and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HpConsultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.refresh_view = null;
    target.chatList = null;
    target.commentEt = null;
    target.expressionIv = null;
    target.sendTv = null;
    target.commentLayout = null;

    viewExpressionIv.setOnClickListener(null);
    viewExpressionIv = null;
    viewSendTv.setOnClickListener(null);
    viewSendTv = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
