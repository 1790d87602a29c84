/*
 * Connects a row holder of ChooseMajorAdapter to its layout. The constructor looks up four
 * required views by id in the source view and stores them in the holder's fields, and unbind
 * clears those fields so the holder no longer refers to the row. Unbind works once; a second call
 * throws because the target is already null.
 */
package com.prinetra.university.ui.choose.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ChooseMajorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseMajorAdapter.ViewHolder target;

    @UiThread
    public ChooseMajorAdapter$ViewHolder_ViewBinding(ChooseMajorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the view is missing or has another
        // type.
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMajorAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind hit the check above.
        this.target = null;

        target.mTvCategory = null;
        target.mTvSubject = null;
        target.mTvMajor = null;
        target.mLayoutContent = null;
    }
}
