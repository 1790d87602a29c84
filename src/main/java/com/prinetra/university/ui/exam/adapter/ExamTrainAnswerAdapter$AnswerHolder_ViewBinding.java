/*
 * Fills the two text fields of an ExamTrainAnswerAdapter.AnswerHolder from its row view, and nulls
 * them on unbind. Construction must come before the holder sets any text. A second unbind throws.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ExamTrainAnswerAdapter$AnswerHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound.
   */
  private ExamTrainAnswerAdapter.AnswerHolder target;

  @UiThread
  public ExamTrainAnswerAdapter$AnswerHolder_ViewBinding(ExamTrainAnswerAdapter.AnswerHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks the id or the view is not a TextView, naming the field.
    target.tv_answer_mark = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark, "field 'tv_answer_mark'", TextView.class);
    target.tv_answer_description = Utils.findRequiredViewAsType(source, R.id.tv_answer_description, "field 'tv_answer_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTrainAnswerAdapter.AnswerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught above.
    this.target = null;

    target.tv_answer_mark = null;
    target.tv_answer_description = null;
  }
}
