/*
 * Connects MineCourseChooseWlActivity to its layout. bind looks up twelve views by id in the given
 * source, casts each to its field's type and stores it on the target. It also attaches click
 * listeners to four of them (tvBack, tvWen, tvLi, tvOpenVipNow), and all four forward to the
 * target's single onViewClicked. unbind clears the same twelve fields.
 */
package com.prinetra.university.mine.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

/**
 * T is bounded to the activity so the binder can assign its package-private fields directly from
 * the same package.
 */
public class MineCourseChooseWlActivity$$ViewBinder<T extends com.prinetra.university.mine.course.MineCourseChooseWlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The local view is reused for each view that needs both a field and a listener, so the
        // listener goes on the exact view that was just cast.
        View view;
        // When tvBack is absent from the layout, findRequiredView fails with an error that quotes
        // this field and method description rather than returning null.
        view = finder.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = finder.castView(view, R.id.tvBack, "field 'mTvBack'");
        // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a rapid
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a listener are found and cast in one expression; if the view's type does
        // not match the field, castView fails with the quoted field name.
        target.mIvClose = finder.castView(finder.findRequiredView(source, R.id.ivClose, "field 'mIvClose'"), R.id.ivClose, "field 'mIvClose'");
        target.mTvLeft = finder.castView(finder.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft'"), R.id.tvLeft, "field 'mTvLeft'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
        target.mTvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tvSubTitle, "field 'mTvSubTitle'"), R.id.tvSubTitle, "field 'mTvSubTitle'");
        target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight'"), R.id.tvRight, "field 'mTvRight'");
        target.mIvMenu = finder.castView(finder.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu'"), R.id.ivMenu, "field 'mIvMenu'");
        target.mTvMore = finder.castView(finder.findRequiredView(source, R.id.tvMore, "field 'mTvMore'"), R.id.tvMore, "field 'mTvMore'");
        target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tvWen, "field 'mTvWen' and method 'onViewClicked'");
        target.mTvWen = finder.castView(view, R.id.tvWen, "field 'mTvWen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLi, "field 'mTvLi' and method 'onViewClicked'");
        target.mTvLi = finder.castView(view, R.id.tvLi, "field 'mTvLi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvOpenVipNow, "field 'mTvOpenVipNow' and method 'onViewClicked'");
        target.mTvOpenVipNow = finder.castView(view, R.id.tvOpenVipNow, "field 'mTvOpenVipNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every field releases the views from the activity; any use of these fields after
        // unbind and before a new bind throws NullPointerException.
        target.mTvBack = null;
        target.mIvClose = null;
        target.mTvLeft = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvRight = null;
        target.mIvMenu = null;
        target.mTvMore = null;
        target.mTitleBar = null;
        target.mTvWen = null;
        target.mTvLi = null;
        target.mTvOpenVipNow = null;
    }
}
