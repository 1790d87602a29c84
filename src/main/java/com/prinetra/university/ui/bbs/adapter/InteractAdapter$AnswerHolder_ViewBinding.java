/*
 * Wires the answer row's views into an InteractAdapter.AnswerHolder after the base binding has set
 * the shared time label. Clicks on the go-to-BBS label go through ButterKnife's debouncing
 * listener to the holder's onClickEvent. The constructor calls super first; unbind clears this
 * class's fields and listener before calling super.unbind() for the base field.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class InteractAdapter$AnswerHolder_ViewBinding extends InteractAdapter$InteractHolder_ViewBinding {
  private InteractAdapter.AnswerHolder holder;

  private View gotoBbsView;

  @UiThread
  public InteractAdapter$AnswerHolder_ViewBinding(final InteractAdapter.AnswerHolder holder,
      View source) {
    super(holder, source);

    this.holder = holder;

    holder.tv_interact_answer = Utils.findRequiredViewAsType(source, R.id.tv_interact_answer, "field 'tv_interact_answer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_interact_gotoBBS, "field 'tv_interact_gotoBBS' and method 'onClickEvent'");
    holder.tv_interact_gotoBBS = Utils.castView(view, R.id.tv_interact_gotoBBS, "field 'tv_interact_gotoBBS'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    gotoBbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClickEvent(p0);
      }
    });
    holder.rv_recommends = Utils.findRequiredViewAsType(source, R.id.rv_recommends, "field 'rv_recommends'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InteractAdapter.AnswerHolder holder = this.holder;
    // The holder is nulled on the first unbind, so a second call fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_interact_answer = null;
    holder.tv_interact_gotoBBS = null;
    holder.rv_recommends = null;

    // Detaching the listener stops clicks from reaching a holder whose fields are already null.
    gotoBbsView.setOnClickListener(null);
    gotoBbsView = null;

    super.unbind();
  }
}
