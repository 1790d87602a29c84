/*
 * Connects the grade-entry layout to the activity's fields and routes clicks to the activity. bind
 * looks up each view by id in source, casts it into the matching field on target, and gives the
 * back and finish views click listeners that forward to target.onClick. unbind clears those field
 * references, so bind must run before the fields are used.
 */
package com.prinetra.university.hp.grade;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class HpGradeAddActivity$$ViewBinder<T extends HpGradeAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method, and it is used in the error
        // reported when a required view is missing from the layout.
        view = finder.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = finder.castView(view, R.id.tvBack, "field 'mBackTv'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'"), R.id.tvTitle, "field 'mTitleTv'");
        // The finish view shares the same onClick as the back view, and onClick tells the two
        // apart by view id.
        view = finder.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onClick'");
        target.finishTv = finder.castView(view, R.id.finishTv, "field 'finishTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wenBtn = finder.castView(finder.findRequiredView(source, R.id.wenBtn, "field 'wenBtn'"), R.id.wenBtn, "field 'wenBtn'");
        target.liBtn = finder.castView(finder.findRequiredView(source, R.id.liBtn, "field 'liBtn'"), R.id.liBtn, "field 'liBtn'");
        target.wenliGroup = finder.castView(finder.findRequiredView(source, R.id.wenliGroup, "field 'wenliGroup'"), R.id.wenliGroup, "field 'wenliGroup'");
        target.gradeEt = finder.castView(finder.findRequiredView(source, R.id.gradeEt, "field 'gradeEt'"), R.id.gradeEt, "field 'gradeEt'");
        target.gradeTipTv = finder.castView(finder.findRequiredView(source, R.id.gradeTipTv, "field 'gradeTipTv'"), R.id.gradeTipTv, "field 'gradeTipTv'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here, while the click listeners set in bind stay
        // attached to the views.
        target.mBackTv = null;
        target.mTitleTv = null;
        target.finishTv = null;
        target.wenBtn = null;
        target.liBtn = null;
        target.wenliGroup = null;
        target.gradeEt = null;
        target.gradeTipTv = null;
    }
}
