/*
 * Binds ChooseUnivDetailActivity's header, university info, list and empty tip views into its
 * fields, and sends clicks on tvMore and tvBack to its onViewClicked. The constructor looks up
 * each ID under a root view and checks its type, failing with an exception if a view is missing or
 * of the wrong type. unbind nulls each bound field and removes both click listeners. It can run
 * only once, since target is cleared on the first call.
 */
package com.prinetra.university.ui.choose.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class ChooseUnivDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChooseUnivDetailActivity target;

  /**
   * tvBack has no field in the activity, so this is the only reference unbind has for removing its
   * listener.
   */
  private View viewTvBack;

  /**
   * Kept apart from target.tvMore so that the listener can be removed after that field is nulled.
   */
  private View viewTvMore;

  @UiThread
  public ChooseUnivDetailActivity_ViewBinding(ChooseUnivDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUnivDetailActivity_ViewBinding(final ChooseUnivDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", ImageView.class);
    // tvMore is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // Butter Knife's debouncing listener drops repeat clicks that come in before the main thread's
    // pending post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mUnivIv = Utils.findRequiredViewAsType(source, R.id.univIv, "field 'mUnivIv'", ImageView.class);
    target.mUnivNameTv = Utils.findRequiredViewAsType(source, R.id.univNameTv, "field 'mUnivNameTv'", AlwaysMarqueeTextView.class);
    target.mUniv985Tv = Utils.findRequiredViewAsType(source, R.id.univ985Tv, "field 'mUniv985Tv'", TextView.class);
    target.mUniv211Tv = Utils.findRequiredViewAsType(source, R.id.univ211Tv, "field 'mUniv211Tv'", TextView.class);
    target.mUnivsylTv = Utils.findRequiredViewAsType(source, R.id.univsylTv, "field 'mUnivsylTv'", TextView.class);
    target.mUnivTypeTv = Utils.findRequiredViewAsType(source, R.id.univTypeTv, "field 'mUnivTypeTv'", TextView.class);
    target.mUnivBzTv = Utils.findRequiredViewAsType(source, R.id.univBzTv, "field 'mUnivBzTv'", TextView.class);
    target.mListSubject = Utils.findRequiredViewAsType(source, R.id.listSubject, "field 'mListSubject'", ListView.class);
    target.mTipTvEmpty = Utils.findRequiredViewAsType(source, R.id.tipTv_empty, "field 'mTipTvEmpty'", TextView.class);
    target.mTipBtnEmpty = Utils.findRequiredViewAsType(source, R.id.tipBtn_empty, "field 'mTipBtnEmpty'", TextView.class);
    target.mTipEmpty = Utils.findRequiredViewAsType(source, R.id.tip_empty, "field 'mTipEmpty'", LinearLayout.class);
    // Only the method is named in the error text, because this view is used for its click alone
    // and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same method, which tells the two views apart by ID.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUnivDetailActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references.
    target.mTvTitle = null;
    target.mIvMenu = null;
    target.tvMore = null;
    target.mUnivIv = null;
    target.mUnivNameTv = null;
    target.mUniv985Tv = null;
    target.mUniv211Tv = null;
    target.mUnivsylTv = null;
    target.mUnivTypeTv = null;
    target.mUnivBzTv = null;
    target.mListSubject = null;
    target.mTipTvEmpty = null;
    target.mTipBtnEmpty = null;
    target.mTipEmpty = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
