/*
 * Connects a HpSubjectCommentActivity to its inflated views. bind looks up each required view by
 * id in source, casts it into the matching activity field, and attaches a click listener to the
 * emoji icon, the send label and the back button; each listener forwards the clicked view to
 * target.onClick. unbind clears the same eight view fields but leaves the listeners set on the
 * views.
 */
package com.prinetra.university.hp.subject;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

public class HpSubjectCommentActivity$$ViewBinder<T extends HpSubjectCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the given field or method text when the id
        // is absent from source, and castView reports that text when the view is not of the
        // field's type, so a layout lacking any of these ids cannot bind.
        target.commentList = finder.castView(finder.findRequiredView(source, R.id.resultList, "field 'commentList'"), R.id.resultList, "field 'commentList'");
        target.mLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'mLayout'"), R.id.refresh_view, "field 'mLayout'");
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'"), R.id.tvTitle, "field 'mTitleTv'");
        target.commentTv = finder.castView(finder.findRequiredView(source, R.id.commentTv, "field 'commentTv'"), R.id.commentTv, "field 'commentTv'");
        target.commentEt = finder.castView(finder.findRequiredView(source, R.id.commentEt, "field 'commentEt'"), R.id.commentEt, "field 'commentEt'");
        view = finder.findRequiredView(source, R.id.expressionIv, "field 'emoIv' and method 'onClick'");
        target.emoIv = finder.castView(view, R.id.expressionIv, "field 'emoIv'");
        // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click
        // has been released, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onClick'");
        target.sendTv = finder.castView(view, R.id.sendTv, "field 'sendTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentLayout = finder.castView(finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'"), R.id.commentLayout, "field 'commentLayout'");
        // tvBack has no matching field, so only its listener is attached and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.commentList = null;
        target.mLayout = null;
        target.mTitleTv = null;
        target.commentTv = null;
        target.commentEt = null;
        target.emoIv = null;
        target.sendTv = null;
        target.commentLayout = null;
    }
}
