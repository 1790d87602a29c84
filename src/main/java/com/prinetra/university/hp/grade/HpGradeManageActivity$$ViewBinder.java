/*
 * Wires HpGradeManageActivity's view fields to the views in its layout and sends clicks on the
 * back, add and more views to its onClick method. bind looks up each view by id through the
 * Finder, casts it to the field's declared type and, for the three clickable views, installs a
 * listener that forwards to target.onClick. unbind clears the same fields. The activity calls
 * ButterKnife.bind(this) in initWidgets before it touches any of these fields.
 */
package com.prinetra.university.hp.grade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

/**
 * T is bounded by the activity, so bind and unbind can assign its package-private fields directly.
 */
public class HpGradeManageActivity$$ViewBinder<T extends com.prinetra.university.hp.grade.HpGradeManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is both a field and a click target, so it is looked up once into view and
        // reused for the cast and the listener. The description string goes into the error the
        // Finder raises when the id is absent.
        view = finder.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = (TextView) finder.castView(view, R.id.tvBack, "field 'mBackTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'"), R.id.tvTitle, "field 'mTitleTv'");
        // kqLayout is declared as a plain View, so it is assigned without castView.
        target.kqLayout = (View) finder.findRequiredView(source, R.id.kqLayout, "field 'kqLayout'");
        target.kqTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kqTv, "field 'kqTv'"), R.id.kqTv, "field 'kqTv'");
        target.gradeList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.gradeList, "field 'gradeList'"), R.id.gradeList, "field 'gradeList'");
        view = finder.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'onClick'");
        target.addTv = (TextView) finder.castView(view, R.id.addTv, "field 'addTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addTipTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.addTipTv, "field 'addTipTv'"), R.id.addTipTv, "field 'addTipTv'");
        target.tipLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'"), R.id.tipLayout, "field 'tipLayout'");
        target.addLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.addLayout, "field 'addLayout'"), R.id.addLayout, "field 'addLayout'");
        target.gradeSv = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.gradeSv, "field 'gradeSv'"), R.id.gradeSv, "field 'gradeSv'");
        ((View) finder.findRequiredView(source, R.id.tvMore, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling all ten bound fields drops the activity's references to its views. Any use of
        // these fields after unbind throws NullPointerException.
        target.mBackTv = null;
        target.mTitleTv = null;
        target.kqLayout = null;
        target.kqTv = null;
        target.gradeList = null;
        target.addTv = null;
        target.addTipTv = null;
        target.tipLayout = null;
        target.addLayout = null;
        target.gradeSv = null;
    }
}
