/*
 * Looks up the question and answer TextViews of a SuperVipQuestionHolder row by id into its
 * fields, throwing at once if either is missing or of another type. unbind clears both fields and
 * the holder reference, and it throws IllegalStateException on a second call.
 */
package com.prinetra.university.mine.superVip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SuperVipQuestionAdapter$SuperVipQuestionHolder_ViewBinding implements Unbinder {
    private SuperVipQuestionAdapter.SuperVipQuestionHolder holder;

    @UiThread
    public SuperVipQuestionAdapter$SuperVipQuestionHolder_ViewBinding(SuperVipQuestionAdapter.SuperVipQuestionHolder holder, View source) {
        this.holder = holder;

        holder.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
        holder.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperVipQuestionAdapter.SuperVipQuestionHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mTvQuestion = null;
        holder.mTvAnswer = null;
    }
}
