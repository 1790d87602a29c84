/*
 * Assigns an ImageViewActivity's pager and page counter from its view tree, and clears them on
 * unbind. No listeners are attached here because the activity adds its own. The one-argument
 * constructor searches the activity's window decor view.
 */
package com.prinetra.university.find.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.MyViewPager;

public class ImageViewActivity_ViewBinding implements Unbinder {
    private ImageViewActivity target;

    @UiThread
    public ImageViewActivity_ViewBinding(ImageViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the error
        // names the field.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
        target.imgNumTv = Utils.findRequiredViewAsType(source, R.id.imgNumTv, "field 'imgNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageViewActivity target = this.target;
        // unbind works only once, because target is already null on a second call, which therefore
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.imgNumTv = null;
    }
}
