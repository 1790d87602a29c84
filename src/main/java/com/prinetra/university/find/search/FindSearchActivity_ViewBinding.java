/*
 * Connects a FindSearchActivity to the views of its layout. The constructor looks up each id under
 * a root view, casts it to the expected widget type and writes it into the activity's fields. Ten
 * of those views also get a click listener that forwards to the activity's single onClick(View),
 * and this object keeps those ten in its own fields so unbind can later detach the listeners.
 * Construct once, then call unbind at most once, because a second unbind throws. Lookups go
 * through Butter Knife's Utils, which fails when a required id is missing or has another type.
 */
package com.prinetra.university.find.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.EditTextWithDel;

public class FindSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that null is what marks the bindings
   * as already cleared.
   */
  private FindSearchActivity target;

  /**
   * Each view* field, this one and the nine below, keeps a clickable view only so unbind can still
   * remove its listener after the activity's own field has been nulled.
   */
  private View viewBackTv;

  private View viewFindSearchTv;

  private View viewFindHistoryClearTv;

  private View viewFindAllLayout;

  private View viewFindUpdateLayout;

  private View viewFindTopicLayout;

  private View viewFindUserLayout;

  private View viewFindUpdateMoreTv;

  private View viewFindTopicMoreTv;

  private View viewFindUserMoreTv;

  @UiThread
  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message when the id is absent or mistyped; it
    // names both the field and the handler method tied to this view.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    viewBackTv = view;
    // Every listener passes the click to target.onClick, so the activity has to tell the ten views
    // apart by id; Butter Knife's debouncing drops a click on any debounced view that arrives
    // before the re-enable step posted after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields without a click handler use the combined find-and-cast call, so no view* field is
    // kept for them.
    target.findSearchEt = Utils.findRequiredViewAsType(source, R.id.findSearchEt, "field 'findSearchEt'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.findSearchTv, "field 'findSearchTv' and method 'onClick'");
    target.findSearchTv = Utils.castView(view, R.id.findSearchTv, "field 'findSearchTv'", TextView.class);
    viewFindSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findHistoryList = Utils.findRequiredViewAsType(source, R.id.findHistoryList, "field 'findHistoryList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.findHistoryClearTv, "field 'findHistoryClearTv' and method 'onClick'");
    target.findHistoryClearTv = Utils.castView(view, R.id.findHistoryClearTv, "field 'findHistoryClearTv'", TextView.class);
    viewFindHistoryClearTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findHistoryLayout = Utils.findRequiredViewAsType(source, R.id.findHistoryLayout, "field 'findHistoryLayout'", LinearLayout.class);
    target.findAllTv = Utils.findRequiredViewAsType(source, R.id.findAllTv, "field 'findAllTv'", TextView.class);
    target.findAllLine = Utils.findRequiredViewAsType(source, R.id.findAllLine, "field 'findAllLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.findAllLayout, "field 'findAllLayout' and method 'onClick'");
    target.findAllLayout = Utils.castView(view, R.id.findAllLayout, "field 'findAllLayout'", LinearLayout.class);
    viewFindAllLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findUpdateTv = Utils.findRequiredViewAsType(source, R.id.findUpdateTv, "field 'findUpdateTv'", TextView.class);
    target.findUpdateLine = Utils.findRequiredViewAsType(source, R.id.findUpdateLine, "field 'findUpdateLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.findUpdateLayout, "field 'findUpdateLayout' and method 'onClick'");
    target.findUpdateLayout = Utils.castView(view, R.id.findUpdateLayout, "field 'findUpdateLayout'", LinearLayout.class);
    viewFindUpdateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findTopicTv = Utils.findRequiredViewAsType(source, R.id.findTopicTv, "field 'findTopicTv'", TextView.class);
    target.findTopicLine = Utils.findRequiredViewAsType(source, R.id.findTopicLine, "field 'findTopicLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.findTopicLayout, "field 'findTopicLayout' and method 'onClick'");
    target.findTopicLayout = Utils.castView(view, R.id.findTopicLayout, "field 'findTopicLayout'", LinearLayout.class);
    viewFindTopicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findUserTv = Utils.findRequiredViewAsType(source, R.id.findUserTv, "field 'findUserTv'", TextView.class);
    target.findUserLine = Utils.findRequiredViewAsType(source, R.id.findUserLine, "field 'findUserLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.findUserLayout, "field 'findUserLayout' and method 'onClick'");
    target.findUserLayout = Utils.castView(view, R.id.findUserLayout, "field 'findUserLayout'", LinearLayout.class);
    viewFindUserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findFilterLayout = Utils.findRequiredViewAsType(source, R.id.findFilterLayout, "field 'findFilterLayout'", LinearLayout.class);
    target.findUpdateResultList = Utils.findRequiredViewAsType(source, R.id.findUpdateResultList, "field 'findUpdateResultList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.findUpdateMoreTv, "field 'findUpdateMoreTv' and method 'onClick'");
    target.findUpdateMoreTv = Utils.castView(view, R.id.findUpdateMoreTv, "field 'findUpdateMoreTv'", TextView.class);
    viewFindUpdateMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findUpdateResultLayout = Utils.findRequiredViewAsType(source, R.id.findUpdateResultLayout, "field 'findUpdateResultLayout'", LinearLayout.class);
    target.findTopicResultList = Utils.findRequiredViewAsType(source, R.id.findTopicResultList, "field 'findTopicResultList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.findTopicMoreTv, "field 'findTopicMoreTv' and method 'onClick'");
    target.findTopicMoreTv = Utils.castView(view, R.id.findTopicMoreTv, "field 'findTopicMoreTv'", TextView.class);
    viewFindTopicMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findTopicResultLayout = Utils.findRequiredViewAsType(source, R.id.findTopicResultLayout, "field 'findTopicResultLayout'", LinearLayout.class);
    target.findUserResultList = Utils.findRequiredViewAsType(source, R.id.findUserResultList, "field 'findUserResultList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.findUserMoreTv, "field 'findUserMoreTv' and method 'onClick'");
    target.findUserMoreTv = Utils.castView(view, R.id.findUserMoreTv, "field 'findUserMoreTv'", TextView.class);
    viewFindUserMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.findUserResultLayout = Utils.findRequiredViewAsType(source, R.id.findUserResultLayout, "field 'findUserResultLayout'", LinearLayout.class);
    target.findSearchResultSv = Utils.findRequiredViewAsType(source, R.id.findSearchResultSv, "field 'findSearchResultSv'", ScrollView.class);
    // Field name and id differ here: mLayout receives the view whose id is refresh_view.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the method null this.target before clearing fields, so a
    // repeated call hits the null check and throws instead of working on an already cleared
    // activity.
    FindSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; activity code that
    // touches them after unbind sees null.
    target.backTv = null;
    target.findSearchEt = null;
    target.findSearchTv = null;
    target.findHistoryList = null;
    target.findHistoryClearTv = null;
    target.findHistoryLayout = null;
    target.findAllTv = null;
    target.findAllLine = null;
    target.findAllLayout = null;
    target.findUpdateTv = null;
    target.findUpdateLine = null;
    target.findUpdateLayout = null;
    target.findTopicTv = null;
    target.findTopicLine = null;
    target.findTopicLayout = null;
    target.findUserTv = null;
    target.findUserLine = null;
    target.findUserLayout = null;
    target.findFilterLayout = null;
    target.findUpdateResultList = null;
    target.findUpdateMoreTv = null;
    target.findUpdateResultLayout = null;
    target.findTopicResultList = null;
    target.findTopicMoreTv = null;
    target.findTopicResultLayout = null;
    target.findUserResultList = null;
    target.findUserMoreTv = null;
    target.findUserResultLayout = null;
    target.findSearchResultSv = null;
    target.mLayout = null;

    // Each anonymous listener captures the target, so detaching it means the views no longer hold
    // the activity after unbind.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewFindSearchTv.setOnClickListener(null);
    viewFindSearchTv = null;
    viewFindHistoryClearTv.setOnClickListener(null);
    viewFindHistoryClearTv = null;
    viewFindAllLayout.setOnClickListener(null);
    viewFindAllLayout = null;
    viewFindUpdateLayout.setOnClickListener(null);
    viewFindUpdateLayout = null;
    viewFindTopicLayout.setOnClickListener(null);
    viewFindTopicLayout = null;
    viewFindUserLayout.setOnClickListener(null);
    viewFindUserLayout = null;
    viewFindUpdateMoreTv.setOnClickListener(null);
    viewFindUpdateMoreTv = null;
    viewFindTopicMoreTv.setOnClickListener(null);
    viewFindTopicMoreTv = null;
    viewFindUserMoreTv.setOnClickListener(null);
    viewFindUserMoreTv = null;
  }
}
