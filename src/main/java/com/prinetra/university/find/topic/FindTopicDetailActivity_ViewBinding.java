/*
 * Binds the views of a FindTopicDetailActivity layout into the activity's fields, sends taps on
 * the menu icon and the back control to its onClick, and undoes both on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one does every lookup.
 * Utils.findRequiredViewAsType throws when an id is missing or has the wrong type, so a layout
 * mismatch fails at bind time and not at first use. unbind may run only once, and a second call
 * throws.
 */
package com.prinetra.university.find.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FindTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it is set to null; that null is how a repeated unbind
   * is detected.
   */
  private FindTopicDetailActivity target;

  private View tvBackView;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View ivMenuView;

  @UiThread
  public FindTopicDetailActivity_ViewBinding(FindTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTopicDetailActivity_ViewBinding(final FindTopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    target.mTopicIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mTopicIv'", ImageView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'mSubTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'mNumTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
    // ivMenu is both the mCollectIv field and a click source, so it is found once and then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mCollectIv' and method 'onClick'");
    target.mCollectIv = Utils.castView(view, R.id.ivMenu, "field 'mCollectIv'", ImageView.class);
    ivMenuView = view;
    // The anonymous listener captures target, so this view keeps a reference to the activity until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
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
    FindTopicDetailActivity target = this.target;
    // Checked before anything is cleared, so a second call leaves the fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCollectIv = null;
    target.mTopicIv = null;
    target.mSubTitleTv = null;
    target.mNumTv = null;
    target.mLayout = null;
    target.mList = null;

    // Removing the listeners drops the views' captured references to the activity.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
