/*
 * Connects an AnnouncementHolder's title field to the tv_title view in its row layout and releases
 * it again. ButterKnife.bind in the holder's constructor creates this object, and unbind may run
 * only once.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class AdmissionConstitutionAdapter$AnnouncementHolder_ViewBinding implements Unbinder {
    private AdmissionConstitutionAdapter.AnnouncementHolder target;

    @UiThread
    public AdmissionConstitutionAdapter$AnnouncementHolder_ViewBinding(AdmissionConstitutionAdapter.AnnouncementHolder target, View source) {
        this.target = target;

        // Throws if the row has no tv_title view or it is not a TextView; the quoted field name
        // goes into that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdmissionConstitutionAdapter.AnnouncementHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
