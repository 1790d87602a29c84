/*
 * Connects an InfoTabFragment to a view tree that is already inflated. It finds each required view
 * by id, writes it into the fragment's fields, and routes clicks on the three tab layouts to the
 * fragment's onClick. The three clickable layouts are also held here so unbind can remove their
 * listeners. Unbind clears the fragment's view fields and may run only once.
 */
package com.prinetra.university.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class InfoTabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private InfoTabFragment target;

  /**
   * Held only so unbind can detach the listener set on this layout; zkxxLayoutView and
   * gxzxLayoutView serve the same purpose.
   */
  private View bddtLayoutView;

  private View zkxxLayoutView;

  private View gxzxLayoutView;

  /**
   * Takes the source root explicitly, because a fragment has no window of its own to search; here
   * it is the rootView that InfoTabFragment passes to ButterKnife.bind.
   */
  @UiThread
  public InfoTabFragment_ViewBinding(final InfoTabFragment target, View source) {
    this.target = target;

    View view;
    target.infoBddtTv = Utils.findRequiredViewAsType(source, R.id.infoBddtTv, "field 'infoBddtTv'", TextView.class);
    target.infoBddtLine = Utils.findRequiredViewAsType(source, R.id.infoBddtLine, "field 'infoBddtLine'", ImageView.class);
    // Fetched as a plain View and then cast, so one reference fills the field and takes the
    // listener; a missing id or wrong type throws an exception with the quoted description.
    view = Utils.findRequiredView(source, R.id.infoBddtLayout, "field 'infoBddtLayout' and method 'onClick'");
    target.infoBddtLayout = Utils.castView(view, R.id.infoBddtLayout, "field 'infoBddtLayout'", LinearLayout.class);
    bddtLayoutView = view;
    // The debounced listener forwards to onClick, which maps each layout's id to a tab index;
    // InfoTabFragment later replaces this listener with itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.infoZkxxTv = Utils.findRequiredViewAsType(source, R.id.infoZkxxTv, "field 'infoZkxxTv'", TextView.class);
    target.infoZkxxLine = Utils.findRequiredViewAsType(source, R.id.infoZkxxLine, "field 'infoZkxxLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.infoZkxxLayout, "field 'infoZkxxLayout' and method 'onClick'");
    target.infoZkxxLayout = Utils.castView(view, R.id.infoZkxxLayout, "field 'infoZkxxLayout'", LinearLayout.class);
    zkxxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.infoGxzxTv = Utils.findRequiredViewAsType(source, R.id.infoGxzxTv, "field 'infoGxzxTv'", TextView.class);
    target.infoGxzxLine = Utils.findRequiredViewAsType(source, R.id.infoGxzxLine, "field 'infoGxzxLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.infoGxzxLayout, "field 'infoGxzxLayout' and method 'onClick'");
    target.infoGxzxLayout = Utils.castView(view, R.id.infoGxzxLayout, "field 'infoGxzxLayout'", LinearLayout.class);
    gxzxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'mBackTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoTabFragment target = this.target;
    // A second unbind throws here, because the first one cleared target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoBddtTv = null;
    target.infoBddtLine = null;
    target.infoBddtLayout = null;
    target.infoZkxxTv = null;
    target.infoZkxxLine = null;
    target.infoZkxxLayout = null;
    target.infoGxzxTv = null;
    target.infoGxzxLine = null;
    target.infoGxzxLayout = null;
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mTopView = null;

    // Detaching the listeners drops the views' references to the fragment.
    bddtLayoutView.setOnClickListener(null);
    bddtLayoutView = null;
    zkxxLayoutView.setOnClickListener(null);
    zkxxLayoutView = null;
    gxzxLayoutView.setOnClickListener(null);
    gxzxLayoutView = null;
  }
}
