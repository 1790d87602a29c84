/*
 * Connects MajorSearchActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * also installs debounced click listeners on the search button, the clear-history text and the
 * back view, each forwarding to target.onClick. It keeps references to those three clickable views
 * so unbind() can detach their listeners; unbind() also nulls every bound field and fails if
 * called twice.
 */
package com.prinetra.university.hp.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.EditTextWithDel;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

public class MajorSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private MajorSearchActivity target;

  private View majorSearchTvView;

  private View majorHistoryClearTvView;

  private View backTvView;

  @UiThread
  public MajorSearchActivity_ViewBinding(MajorSearchActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorSearchActivity_ViewBinding(final MajorSearchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is not found under source; the quoted
    // description names the field in that error.
    target.majorSearchEt = Utils.findRequiredViewAsType(source, R.id.majorSearchEt, "field 'majorSearchEt'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.majorSearchTv, "field 'majorSearchTv' and method 'onClick'");
    target.majorSearchTv = Utils.castView(view, R.id.majorSearchTv, "field 'majorSearchTv'", TextView.class);
    majorSearchTvView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.majorHistoryLayout = Utils.findRequiredViewAsType(source, R.id.majorHistoryLayout, "field 'majorHistoryLayout'", LinearLayout.class);
    target.majorHistoryList = Utils.findRequiredViewAsType(source, R.id.majorHistoryList, "field 'majorHistoryList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.majorHistoryClearTv, "field 'majorHistoryClearTv' and method 'onClick'");
    target.majorHistoryClearTv = Utils.castView(view, R.id.majorHistoryClearTv, "field 'majorHistoryClearTv'", TextView.class);
    majorHistoryClearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.majorResultList = Utils.findRequiredViewAsType(source, R.id.majorResultList, "field 'majorResultList'", PullToRefreshListView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    // The back view has no field, only the click handler, so just its View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.backTv, "method 'onClick'");
    backTvView = view;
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
    MajorSearchActivity target = this.target;
    // Guards against unbinding twice, since the fields and listener views below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.majorSearchEt = null;
    target.majorSearchTv = null;
    target.majorHistoryLayout = null;
    target.majorHistoryList = null;
    target.majorHistoryClearTv = null;
    target.majorResultList = null;
    target.mLayout = null;
    target.tipBar = null;

    // Removes the listeners, so the views no longer hold the activity through these anonymous
    // classes.
    majorSearchTvView.setOnClickListener(null);
    majorSearchTvView = null;
    majorHistoryClearTvView.setOnClickListener(null);
    majorHistoryClearTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
