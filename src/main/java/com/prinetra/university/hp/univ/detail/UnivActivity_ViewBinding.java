/*
 * Connects the views of UnivActivity's layout to its fields, and sends clicks from seven views to
 * its single onClick method. The two-argument constructor looks up each view by id in the source
 * view, checks it against the field's type and stores it on the target. The one-argument
 * constructor uses the activity window's decor view as the source. The clickable views are also
 * kept in this object so that unbind can later null the target's fields and detach each listener.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UnivActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run and
   * the next call fails.
   */
  private UnivActivity target;

  /**
   * This field and the six below hold the views that got a click listener, so unbind can remove
   * those listeners; without them the listeners would keep a reference to the target after
   * unbinding.
   */
  private View univEnrollLayoutView;

  private View univIntroLayoutView;

  private View univRecruitLayoutView;

  private View univImgLayoutView;

  private View backView;

  private View moreView;

  private View typeView;

  @UiThread
  public UnivActivity_ViewBinding(UnivActivity target) {
    // The decor view is the root of the activity's whole window, so every id below is searched in
    // the full layout; setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnivActivity_ViewBinding(final UnivActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first found untyped so the same instance can be
    // cast into the field, stored for unbind and given a listener.
    View view;
    // A required lookup fails with an exception naming the field if the id is missing from the
    // source, or if the view is not of the requested class, so a layout change shows up at bind
    // time rather than as a later null.
    target.univIv = Utils.findRequiredViewAsType(source, R.id.univIv, "field 'univIv'", ImageView.class);
    target.univNameTv = Utils.findRequiredViewAsType(source, R.id.univNameTv, "field 'univNameTv'", TextView.class);
    target.univ211Tv = Utils.findRequiredViewAsType(source, R.id.univ211Tv, "field 'univ211Tv'", TextView.class);
    target.univ985Tv = Utils.findRequiredViewAsType(source, R.id.univ985Tv, "field 'univ985Tv'", TextView.class);
    target.univsylTv = Utils.findRequiredViewAsType(source, R.id.univsylTv, "field 'univsylTv'", TextView.class);
    target.univTypeTv = Utils.findRequiredViewAsType(source, R.id.univTypeTv, "field 'univTypeTv'", TextView.class);
    target.univBzTv = Utils.findRequiredViewAsType(source, R.id.univBzTv, "field 'univBzTv'", TextView.class);
    target.univEnrollTv = Utils.findRequiredViewAsType(source, R.id.univEnrollTv, "field 'univEnrollTv'", TextView.class);
    target.univEnrollLine = Utils.findRequiredViewAsType(source, R.id.univEnrollLine, "field 'univEnrollLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.univEnrollLayout, "field 'univEnrollLayout' and method 'onClick'");
    target.univEnrollLayout = Utils.castView(view, R.id.univEnrollLayout, "field 'univEnrollLayout'", LinearLayout.class);
    univEnrollLayoutView = view;
    // All seven listeners call the same target.onClick(v), so that method has to tell the sources
    // apart, for example by v.getId(); the debouncing base class drops a second click that arrives
    // before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.univIntroTv = Utils.findRequiredViewAsType(source, R.id.univIntroTv, "field 'univIntroTv'", TextView.class);
    target.univIntroLine = Utils.findRequiredViewAsType(source, R.id.univIntroLine, "field 'univIntroLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.univIntroLayout, "field 'univIntroLayout' and method 'onClick'");
    target.univIntroLayout = Utils.castView(view, R.id.univIntroLayout, "field 'univIntroLayout'", LinearLayout.class);
    univIntroLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.univRecruitTv = Utils.findRequiredViewAsType(source, R.id.univRecruitTv, "field 'univRecruitTv'", TextView.class);
    target.univRecruitLine = Utils.findRequiredViewAsType(source, R.id.univRecruitLine, "field 'univRecruitLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.univRecruitLayout, "field 'univRecruitLayout' and method 'onClick'");
    target.univRecruitLayout = Utils.castView(view, R.id.univRecruitLayout, "field 'univRecruitLayout'", LinearLayout.class);
    univRecruitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.univImgTv = Utils.findRequiredViewAsType(source, R.id.univImgTv, "field 'univImgTv'", TextView.class);
    target.univImgLine = Utils.findRequiredViewAsType(source, R.id.univImgLine, "field 'univImgLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.univImgLayout, "field 'univImgLayout' and method 'onClick'");
    target.univImgLayout = Utils.castView(view, R.id.univImgLayout, "field 'univImgLayout'", LinearLayout.class);
    univImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.univFragmentLayout = Utils.findRequiredViewAsType(source, R.id.univFragmentLayout, "field 'univFragmentLayout'", FrameLayout.class);
    // The field is named mBackTv but the layout id is tvBack; a rename must update the id here and
    // the field on the activity separately.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view; unlike the others, its holder field is typeView, and unbind clears
    // it last.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onClick'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeView = view;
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
    UnivActivity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second call is rejected even if one of the steps below
    // throws.
    this.target = null;

    target.univIv = null;
    target.univNameTv = null;
    target.univ211Tv = null;
    target.univ985Tv = null;
    target.univsylTv = null;
    target.univTypeTv = null;
    target.univBzTv = null;
    target.univEnrollTv = null;
    target.univEnrollLine = null;
    target.univEnrollLayout = null;
    target.univIntroTv = null;
    target.univIntroLine = null;
    target.univIntroLayout = null;
    target.univRecruitTv = null;
    target.univRecruitLine = null;
    target.univRecruitLayout = null;
    target.univImgTv = null;
    target.univImgLine = null;
    target.univImgLayout = null;
    target.univFragmentLayout = null;
    target.mBackTv = null;
    target.mTitleTv = null;
    target.tvMore = null;
    target.typeTv = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views can
    // no longer reach the unbound activity.
    univEnrollLayoutView.setOnClickListener(null);
    univEnrollLayoutView = null;
    univIntroLayoutView.setOnClickListener(null);
    univIntroLayoutView = null;
    univRecruitLayoutView.setOnClickListener(null);
    univRecruitLayoutView = null;
    univImgLayoutView.setOnClickListener(null);
    univImgLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
