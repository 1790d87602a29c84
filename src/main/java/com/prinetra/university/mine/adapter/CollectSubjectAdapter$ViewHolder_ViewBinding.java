/*
 * Fills the six view fields of CollectSubjectAdapter.ViewHolder from a list-item view and clears
 * them again on unbind. Each view is looked up by resource id and cast to ImageView or TextView,
 * and a missing id stops construction with an error naming the field. unbind nulls its own target
 * reference before the fields, so a second call throws IllegalStateException.
 */
package com.prinetra.university.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class CollectSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect an already-cleared binding.
   */
  private CollectSubjectAdapter.ViewHolder target;

  @UiThread
  public CollectSubjectAdapter$ViewHolder_ViewBinding(CollectSubjectAdapter.ViewHolder target,
      View source) {
    // No listeners are attached here, so unbind only has fields to clear.
    this.target = target;

    target.subjectIv = Utils.findRequiredViewAsType(source, R.id.subjectIv, "field 'subjectIv'", ImageView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subjectNameTv, "field 'subjectNameTv'", TextView.class);
    target.subjectAuthorTv = Utils.findRequiredViewAsType(source, R.id.subjectAuthorTv, "field 'subjectAuthorTv'", TextView.class);
    target.subjectCommentTv = Utils.findRequiredViewAsType(source, R.id.subjectCommentTv, "field 'subjectCommentTv'", TextView.class);
    target.subjectCollectTv = Utils.findRequiredViewAsType(source, R.id.subjectCollectTv, "field 'subjectCollectTv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectIv = null;
    target.subjectNameTv = null;
    target.subjectAuthorTv = null;
    target.subjectCommentTv = null;
    target.subjectCollectTv = null;
    target.collectTv = null;
  }
}
