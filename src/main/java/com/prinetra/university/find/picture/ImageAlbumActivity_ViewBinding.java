/*
 * Looks up the back label, title and album list in an ImageAlbumActivity's view tree and assigns
 * them to its fields, and unbind clears those fields again. No listeners are attached here because
 * the activity sets its own in setupListeners. The one-argument constructor searches the
 * activity's window decor view.
 */
package com.prinetra.university.find.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ImageAlbumActivity_ViewBinding implements Unbinder {
    private ImageAlbumActivity target;

    @UiThread
    public ImageAlbumActivity_ViewBinding(ImageAlbumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageAlbumActivity_ViewBinding(ImageAlbumActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the error
        // names the field.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageAlbumActivity target = this.target;
        // Binding can be undone only once, because target is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.listView = null;
    }
}
