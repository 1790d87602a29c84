/*
 * Binds the image, title and subtitle views of a HpSubjectRecyclerAdapter row holder by resource
 * id, and clears them on unbind. Each lookup fails if the view is missing or has another type.
 * unbind nulls the stored target before clearing, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.prinetra.university.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpSubjectRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HpSubjectRecyclerAdapter.ViewHolder target;

    @UiThread
    public HpSubjectRecyclerAdapter$ViewHolder_ViewBinding(HpSubjectRecyclerAdapter.ViewHolder target,
                                                           View source) {
        // The holder is kept so unbind can clear the same three fields later.
        this.target = target;

        target.subjectIv = Utils.findRequiredViewAsType(source, R.id.subjectIv, "field 'subjectIv'", ImageView.class);
        target.subjectTitleTv = Utils.findRequiredViewAsType(source, R.id.subjectTitleTv, "field 'subjectTitleTv'", TextView.class);
        target.subjectInfoTv = Utils.findRequiredViewAsType(source, R.id.subjectInfoTv, "field 'subjectInfoTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HpSubjectRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectIv = null;
        target.subjectTitleTv = null;
        target.subjectInfoTv = null;
    }
}
