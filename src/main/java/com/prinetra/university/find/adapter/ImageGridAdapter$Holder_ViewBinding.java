/*
 * Binds the image view and the selection-mark view of an ImageGridAdapter.Holder by id, and
 * releases them in unbind. The constructor throws if either view is missing from the layout or is
 * of the wrong class. unbind nulls the target first, so a second call throws instead of clearing
 * again.
 */
package com.prinetra.university.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ImageGridAdapter$Holder_ViewBinding implements Unbinder {
  private ImageGridAdapter.Holder target;

  @UiThread
  public ImageGridAdapter$Holder_ViewBinding(ImageGridAdapter.Holder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGridAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.selected = null;
  }
}
