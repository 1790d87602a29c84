/*
 * Binds NatureDetailHolder's question title, question text and answer RadioGroup from one question
 * row, and nulls all three on unbind. Each id must exist with the stated widget type, or the
 * holder's constructor throws IllegalStateException naming the field. Calling unbind a second time
 * also throws.
 */
package com.prinetra.university.hp.test_svip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureTestSVIPDetailAdapter$NatureDetailHolder_ViewBinding implements Unbinder {
  private NatureTestSVIPDetailAdapter.NatureDetailHolder target;

  @UiThread
  public NatureTestSVIPDetailAdapter$NatureDetailHolder_ViewBinding(NatureTestSVIPDetailAdapter.NatureDetailHolder target,
      View source) {
    this.target = target;

    target.tv_questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tv_questionTitle'", TextView.class);
    target.tv_questionDetail = Utils.findRequiredViewAsType(source, R.id.tv_questionDetail, "field 'tv_questionDetail'", TextView.class);
    // Must be a RadioGroup, because the holder registers itself as its checked-change listener and
    // checks rb_chooseA or rb_chooseB inside it.
    target.rg_chooseManager = Utils.findRequiredViewAsType(source, R.id.rg_chooseManager, "field 'rg_chooseManager'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureTestSVIPDetailAdapter.NatureDetailHolder target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_questionTitle = null;
    target.tv_questionDetail = null;
    target.rg_chooseManager = null;
  }
}
