/*
 * Fills the view fields of an ExamPraticeAdapter.PraticeHolder from its inflated row, and clears
 * them again on unbind. The nine views are looked up once, by id, when the binding is constructed.
 * That must happen before the holder reads any of them. After unbind the fields are null, and a
 * second unbind throws instead of doing nothing.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ExamPraticeAdapter$PraticeHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only while bound; null means unbind has already run.
   */
  private ExamPraticeAdapter.PraticeHolder target;

  @UiThread
  public ExamPraticeAdapter$PraticeHolder_ViewBinding(ExamPraticeAdapter.PraticeHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view has another type,
    // naming the field in the message. A missing view therefore shows up at bind time rather than
    // later as a null field.
    target.tv_pratice_title = Utils.findRequiredViewAsType(source, R.id.tv_pratice_title, "field 'tv_pratice_title'", TextView.class);
    target.tv_difficulty_desc = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_desc, "field 'tv_difficulty_desc'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_exam_num = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tv_exam_num'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'mLayoutTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPraticeAdapter.PraticeHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call hits the check above even though the fields are nulled
    // below.
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.tv_pratice_title = null;
    target.tv_difficulty_desc = null;
    target.tv_collect_num = null;
    target.tv_exam_num = null;
    target.iv_arrow = null;
    target.collectTv = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mLayoutTip = null;
  }
}
