/*
 * Connects SuperVipQuestionFragment's RecyclerView field to the rv_question view in the inflated
 * layout, throwing if that id is missing or has another type. unbind clears the field and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SuperVipQuestionFragment_ViewBinding implements Unbinder {
    private SuperVipQuestionFragment target;

    @UiThread
    public SuperVipQuestionFragment_ViewBinding(SuperVipQuestionFragment target, View source) {
        this.target = target;

        target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperVipQuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvQuestion = null;
    }
}
