/*
 * Binds the question row's text and avatar views into an InteractAdapter.QuestionHolder after the
 * superclass constructor has bound the shared time label. unbind nulls those two fields and then
 * calls super.unbind(), so the base time field is cleared last.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class InteractAdapter$QuestionHolder_ViewBinding extends InteractAdapter$InteractHolder_ViewBinding {
  private InteractAdapter.QuestionHolder holder;

  @UiThread
  public InteractAdapter$QuestionHolder_ViewBinding(InteractAdapter.QuestionHolder holder,
      View source) {
    super(holder, source);

    this.holder = holder;

    holder.tv_interact_question = Utils.findRequiredViewAsType(source, R.id.tv_interact_question, "field 'tv_interact_question'", TextView.class);
    holder.iv_interact_header = Utils.findRequiredViewAsType(source, R.id.iv_interact_header, "field 'iv_interact_header'", ImageView.class);
  }

  @Override
  public void unbind() {
    InteractAdapter.QuestionHolder holder = this.holder;
    // Fails on a second unbind, since the holder was nulled the first time.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_interact_question = null;
    holder.iv_interact_header = null;

    super.unbind();
  }
}
