/*
 * Binds the question TextView and the answer RadioGroup of a NatureTestDetailAdapter row holder by
 * resource id, and releases them on unbind. The constructor fails if either view is missing or has
 * the wrong type. unbind clears the target first, so a repeated call throws IllegalStateException.
 */
package com.prinetra.university.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureTestDetailAdapter$NatureDetailHolder_ViewBinding implements Unbinder {
    private NatureTestDetailAdapter.NatureDetailHolder target;

    @UiThread
    public NatureTestDetailAdapter$NatureDetailHolder_ViewBinding(NatureTestDetailAdapter.NatureDetailHolder target,
                                                                  View source) {
        this.target = target;

        target.tv_questionDetail = Utils.findRequiredViewAsType(source, R.id.tv_questionDetail, "field 'tv_questionDetail'", TextView.class);
        target.rg_chooseManager = Utils.findRequiredViewAsType(source, R.id.rg_chooseManager, "field 'rg_chooseManager'", RadioGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NatureTestDetailAdapter.NatureDetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields return to null, so the holder must not use them after unbind.
        target.tv_questionDetail = null;
        target.rg_chooseManager = null;
    }
}
