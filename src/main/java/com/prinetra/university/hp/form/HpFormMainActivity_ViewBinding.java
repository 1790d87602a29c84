/*
 * Binds the views of HpFormMainActivity and wires five of them to its onClick. The constructor
 * looks up each required view by id in the source view, type-checks and assigns it to the
 * activity's field, and keeps the clickable ones in its own fields. unbind nulls every activity
 * field and then detaches the saved listeners, and a second call is rejected.
 */
package com.prinetra.university.hp.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpFormMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private HpFormMainActivity target;

  /**
   * The five view fields keep the clickable views so unbind can still reach them after the
   * activity's own fields are nulled.
   */
  private View view2131494156;

  private View view2131494551;

  private View view2131493997;

  private View view2131492976;

  private View view2131493492;

  @UiThread
  public HpFormMainActivity_ViewBinding(HpFormMainActivity target) {
    // Binding against the window's decor view means the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HpFormMainActivity_ViewBinding(final HpFormMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is absent from
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
    // castView checks that the found view is really a TextView before assigning it.
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    view2131494156 = view;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // being handled, so a double tap cannot run onClick twice, for example opening the VIP screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener because onClick does not handle them.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userGradeLayout, "field 'userGradeLayout' and method 'onClick'");
    target.userGradeLayout = view;
    view2131494551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userGradeProTv = Utils.findRequiredViewAsType(source, R.id.userGradeProTv, "field 'userGradeProTv'", TextView.class);
    target.userGradeWlTv = Utils.findRequiredViewAsType(source, R.id.userGradeWlTv, "field 'userGradeWlTv'", TextView.class);
    target.userGradeScoreTv = Utils.findRequiredViewAsType(source, R.id.userGradeScoreTv, "field 'userGradeScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selfLayout, "field 'selfLayout' and method 'onClick'");
    target.selfLayout = view;
    view2131493997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoLayout, "field 'autoLayout' and method 'onClick'");
    target.autoLayout = view;
    view2131492976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selfTv = Utils.findRequiredViewAsType(source, R.id.selfTv, "field 'selfTv'", TextView.class);
    target.selfLine = Utils.findRequiredViewAsType(source, R.id.selfLine, "field 'selfLine'", ImageView.class);
    target.autoTv = Utils.findRequiredViewAsType(source, R.id.autoTv, "field 'autoTv'", TextView.class);
    target.autoLine = Utils.findRequiredViewAsType(source, R.id.autoLine, "field 'autoLine'", ImageView.class);
    // topView and tv_vip_tip are bound as plain View since the activity declares them that way.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.tv_vip_tip = Utils.findRequiredView(source, R.id.tv_vip_tip, "field 'tv_vip_tip'");
    view = Utils.findRequiredView(source, R.id.layout_openVIP, "field 'layout_openVIP' and method 'onClick'");
    target.layout_openVIP = view;
    view2131493492 = view;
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
    HpFormMainActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the already-null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvBack = null;
    target.mTitleTv = null;
    target.userGradeLayout = null;
    target.userGradeProTv = null;
    target.userGradeWlTv = null;
    target.userGradeScoreTv = null;
    target.selfLayout = null;
    target.autoLayout = null;
    target.selfTv = null;
    target.selfLine = null;
    target.autoTv = null;
    target.autoLine = null;
    target.topView = null;
    target.tv_vip_tip = null;
    target.layout_openVIP = null;

    // Listeners are removed through the saved references because the activity's fields were nulled
    // above.
    view2131494156.setOnClickListener(null);
    view2131494156 = null;
    view2131494551.setOnClickListener(null);
    view2131494551 = null;
    view2131493997.setOnClickListener(null);
    view2131493997 = null;
    view2131492976.setOnClickListener(null);
    view2131492976 = null;
    view2131493492.setOnClickListener(null);
    view2131493492 = null;
  }
}
