/*
 * Binds SimpleVipCaseDetailActivity's annotated fields to the views of its layout and sends clicks
 * on the two case pictures and the back button to onViewClicked(View). The constructor resolves
 * every id under the given root and throws if one is missing or of the wrong type. unbind()
 * reverses this by nulling the activity's fields and removing the three click listeners. It may
 * run only once.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.framelayout.FrameLayoutScale;

public class SimpleVipCaseDetailActivity_ViewBinding implements Unbinder {
  private SimpleVipCaseDetailActivity target;

  /**
   * The clickable views are held here as well as in the activity. This lets unbind() remove their
   * listeners after the activity's fields are nulled.
   */
  private View viewIvCasePic1;

  private View viewIvCasePic2;

  private View viewTvBack;

  @UiThread
  public SimpleVipCaseDetailActivity_ViewBinding(SimpleVipCaseDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set as content before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleVipCaseDetailActivity_ViewBinding(final SimpleVipCaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_case_title = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tv_case_title'", TextView.class);
    target.layoutScale_pic = Utils.findRequiredViewAsType(source, R.id.layoutScale_pic, "field 'layoutScale_pic'", FrameLayoutScale.class);
    // The view is fetched once as a plain View, cast for the field, and reused for the listener.
    // Field and listener therefore always refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_case_pic_1, "field 'iv_case_pic_1' and method 'onViewClicked'");
    target.iv_case_pic_1 = Utils.castView(view, R.id.iv_case_pic_1, "field 'iv_case_pic_1'", ImageView.class);
    viewIvCasePic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_case_pic_2, "field 'iv_case_pic_2' and method 'onViewClicked'");
    target.iv_case_pic_2 = Utils.castView(view, R.id.iv_case_pic_2, "field 'iv_case_pic_2'", ImageView.class);
    viewIvCasePic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_case_name = Utils.findRequiredViewAsType(source, R.id.tv_case_name, "field 'tv_case_name'", TextView.class);
    target.tv_case_high_school = Utils.findRequiredViewAsType(source, R.id.tv_case_high_school, "field 'tv_case_high_school'", TextView.class);
    target.tv_case_university = Utils.findRequiredViewAsType(source, R.id.tv_case_university, "field 'tv_case_university'", TextView.class);
    target.tv_case_feeling = Utils.findRequiredViewAsType(source, R.id.tv_case_feeling, "field 'tv_case_feeling'", TextView.class);
    target.tv_case_step_1 = Utils.findRequiredViewAsType(source, R.id.tv_case_step_1, "field 'tv_case_step_1'", TextView.class);
    target.tv_case_step_2 = Utils.findRequiredViewAsType(source, R.id.tv_case_step_2, "field 'tv_case_step_2'", TextView.class);
    target.tv_case_step_3 = Utils.findRequiredViewAsType(source, R.id.tv_case_step_3, "field 'tv_case_step_3'", TextView.class);
    target.tv_case_step_4 = Utils.findRequiredViewAsType(source, R.id.tv_case_step_4, "field 'tv_case_step_4'", TextView.class);
    // tvBack is bound only for its click: the activity has no field for it, so nothing is cast or
    // assigned.
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleVipCaseDetailActivity target = this.target;
    // target doubles as the bound flag. Null means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_case_title = null;
    target.layoutScale_pic = null;
    target.iv_case_pic_1 = null;
    target.iv_case_pic_2 = null;
    target.tv_case_name = null;
    target.tv_case_high_school = null;
    target.tv_case_university = null;
    target.tv_case_feeling = null;
    target.tv_case_step_1 = null;
    target.tv_case_step_2 = null;
    target.tv_case_step_3 = null;
    target.tv_case_step_4 = null;

    // Removing the listeners means these views no longer reference the activity through the
    // anonymous classes.
    viewIvCasePic1.setOnClickListener(null);
    viewIvCasePic1 = null;
    viewIvCasePic2.setOnClickListener(null);
    viewIvCasePic2 = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
