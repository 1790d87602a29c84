/*
 * Fills HpTestSVIPResultActivity's five view fields from a root view. The back, previous-page and
 * next-page views are routed to the activity's onClick through debouncing listeners. Every lookup
 * is required, so a layout without one of these ids fails when binding. unbind nulls the
 * activity's fields and detaches all three listeners, and may run only once.
 */
package com.prinetra.university.hp.test_svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpTestSVIPResultActivity_ViewBinding implements Unbinder {
	private HpTestSVIPResultActivity target;

	/**
	 * These three views are held only so unbind can remove their click listeners.
	 */
	private View backView;
	private View lastPageView;
	private View nextPageView;

	@UiThread
	public HpTestSVIPResultActivity_ViewBinding(HpTestSVIPResultActivity target) {
		// The decor view is the search root, so binding must follow setting the content view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HpTestSVIPResultActivity_ViewBinding(final HpTestSVIPResultActivity target,
			View source) {
		this.target = target;

		View view;
		// One lookup serves both the field and the click handler. castView then checks that the
		// found view really is a TextView before assigning it.
		view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onClick'");
		target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		// The refresh layout must be the HTSmartRefreshLayout class named here, or the typed
		// lookup fails.
		target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", HTSmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_last_page, "field 'tv_last_page' and method 'onClick'");
		target.tv_last_page = Utils.castView(view, R.id.tv_last_page, "field 'tv_last_page'", TextView.class);
		lastPageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tv_next_page' and method 'onClick'");
		target.tv_next_page = Utils.castView(view, R.id.tv_next_page, "field 'tv_next_page'", TextView.class);
		nextPageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HpTestSVIPResultActivity target = this.target;
		// A repeated unbind throws because target was already cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields keeps the unbound activity from holding on to views of a torn-down
		// layout.
		target.mTvBack = null;
		target.mTitleTv = null;
		target.refresh_view = null;
		target.tv_last_page = null;
		target.tv_next_page = null;

		// Removing the listeners stops the handlers, which capture target, from invoking onClick
		// after unbinding.
		backView.setOnClickListener(null);
		backView = null;
		lastPageView.setOnClickListener(null);
		lastPageView = null;
		nextPageView.setOnClickListener(null);
		nextPageView = null;
	}
}
