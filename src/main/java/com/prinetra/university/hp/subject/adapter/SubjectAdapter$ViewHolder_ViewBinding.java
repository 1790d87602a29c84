/*
 * Fills the six view fields of a SubjectAdapter list row holder by looking up required ids under
 * the row view. No click handlers are bound. unbind nulls the fields once and throws if called
 * again.
 */
package com.prinetra.university.hp.subject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.ViewHolder target;

  @UiThread
  public SubjectAdapter$ViewHolder_ViewBinding(SubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subjectIv = Utils.findRequiredViewAsType(source, R.id.subjectIv, "field 'subjectIv'", ImageView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subjectNameTv, "field 'subjectNameTv'", TextView.class);
    target.subjectAuthorTv = Utils.findRequiredViewAsType(source, R.id.subjectAuthorTv, "field 'subjectAuthorTv'", TextView.class);
    target.subjectCommentTv = Utils.findRequiredViewAsType(source, R.id.subjectCommentTv, "field 'subjectCommentTv'", TextView.class);
    target.subjectCollectTv = Utils.findRequiredViewAsType(source, R.id.subjectCollectTv, "field 'subjectCollectTv'", TextView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collectIv, "field 'collectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAdapter.ViewHolder target = this.target;
    // this.target is cleared before the fields, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectIv = null;
    target.subjectNameTv = null;
    target.subjectAuthorTv = null;
    target.subjectCommentTv = null;
    target.subjectCollectTv = null;
    target.collectIv = null;
  }
}
