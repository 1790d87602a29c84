/*
 * Binds the four views of one news row onto a NewsAdapter.ViewHolder and clears them again. The
 * constructor looks each view up by id inside the row, and unbind() nulls the same four fields.
 */
package com.prinetra.university.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  @UiThread
  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent from the row or the view
    // has another type, so a layout mismatch shows up on the first bind.
    target.img = Utils.findRequiredViewAsType(source, R.id.hp_news_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.hp_news_title, "field 'title'", TextView.class);
    target.digest = Utils.findRequiredViewAsType(source, R.id.hp_news_digest, "field 'digest'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.hp_news_count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind() call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.digest = null;
    target.count = null;
  }
}
