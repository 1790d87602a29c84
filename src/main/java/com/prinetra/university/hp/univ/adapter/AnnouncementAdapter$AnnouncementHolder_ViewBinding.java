/*
 * Connects an AnnouncementAdapter row holder's title and time fields to the tv_title and tv_time
 * views in its layout, and clears them on unbind.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class AnnouncementAdapter$AnnouncementHolder_ViewBinding implements Unbinder {
    private AnnouncementAdapter.AnnouncementHolder target;

    @UiThread
    public AnnouncementAdapter$AnnouncementHolder_ViewBinding(AnnouncementAdapter.AnnouncementHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, so a layout
        // without both views fails as soon as the holder is built.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementAdapter.AnnouncementHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTime = null;
    }
}
