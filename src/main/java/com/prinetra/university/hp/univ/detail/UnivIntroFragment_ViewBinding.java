/*
 * Connects UnivIntroFragment's annotated fields and click handler to the views under a given root
 * view. The constructor finds each required view by id, casts it to the field's type and assigns
 * it to the fragment. For the three clickable layouts it also installs a debouncing listener that
 * forwards to the fragment's onClick. It keeps those three views so that unbind can detach their
 * listeners. unbind clears every field set here and may run once; a second call throws
 * IllegalStateException.
 */
package com.prinetra.university.hp.univ.detail;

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

public class UnivIntroFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UnivIntroFragment target;

  /**
   * The univSsLayout view, kept so its click listener can be removed in unbind.
   */
  private View view2131494505;

  /**
   * The univSfLayout view, kept so its click listener can be removed in unbind.
   */
  private View view2131494504;

  /**
   * The univRecruitLayout view, kept so its click listener can be removed in unbind.
   */
  private View view2131494498;

  @UiThread
  public UnivIntroFragment_ViewBinding(final UnivIntroFragment target, View source) {
    this.target = target;

    View view;
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.ssdTv = Utils.findRequiredViewAsType(source, R.id.ssdTv, "field 'ssdTv'", TextView.class);
    target.bsdTv = Utils.findRequiredViewAsType(source, R.id.bsdTv, "field 'bsdTv'", TextView.class);
    target.introIv = Utils.findRequiredViewAsType(source, R.id.introIv, "field 'introIv'", ImageView.class);
    // introTv is bound to the view with id iv_start, not to an id that matches the field name.
    target.introTv = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'introTv'", TextView.class);
    target.introKeyIv = Utils.findRequiredViewAsType(source, R.id.introKeyIv, "field 'introKeyIv'", ImageView.class);
    // findRequiredView throws when the id is missing from the layout. The description string names
    // both the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.univSsLayout, "field 'univSsLayout' and method 'onClick'");
    target.univSsLayout = Utils.castView(view, R.id.univSsLayout, "field 'univSsLayout'", RelativeLayout.class);
    view2131494505 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the first
    // one, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.univSfLayout, "field 'univSfLayout' and method 'onClick'");
    target.univSfLayout = Utils.castView(view, R.id.univSfLayout, "field 'univSfLayout'", RelativeLayout.class);
    view2131494504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout has no field on the fragment, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.univRecruitLayout, "method 'onClick'");
    view2131494498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnivIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.timeTv = null;
    target.typeTv = null;
    target.numTv = null;
    target.ssdTv = null;
    target.bsdTv = null;
    target.introIv = null;
    target.introTv = null;
    target.introKeyIv = null;
    target.univSsLayout = null;
    target.univSfLayout = null;

    // Removing the listeners drops the views' last references to the fragment through this
    // binding.
    view2131494505.setOnClickListener(null);
    view2131494505 = null;
    view2131494504.setOnClickListener(null);
    view2131494504 = null;
    view2131494498.setOnClickListener(null);
    view2131494498 = null;
  }
}
