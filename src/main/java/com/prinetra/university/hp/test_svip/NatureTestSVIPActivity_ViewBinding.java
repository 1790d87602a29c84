/*
 * Fills NatureTestSVIPActivity's seven view fields from a root view and wires back and submit to
 * the activity's onClickEvent. Both use debouncing listeners, so rapid repeat taps are dropped.
 * Every lookup is required, so a layout missing any id fails when binding rather than leaving a
 * null field. unbind undoes this: it nulls each field and detaches both listeners. A second call
 * throws.
 */
package com.prinetra.university.hp.test_svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NatureTestSVIPActivity_ViewBinding implements Unbinder {
	private NatureTestSVIPActivity target;

	/**
	 * These views are kept only so unbind can detach their listeners.
	 */
	private View backView;
	private View submitView;

	@UiThread
	public NatureTestSVIPActivity_ViewBinding(NatureTestSVIPActivity target) {
		// The decor view is the search root, so binding must happen after the content view is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NatureTestSVIPActivity_ViewBinding(final NatureTestSVIPActivity target,
			View source) {
		this.target = target;

		View view;
		// The quoted description appears only in the error raised when the view is missing or has
		// the wrong type.
		view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onClickEvent'");
		target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Routes to onClickEvent, which checks the view id to tell back from submit.
				target.onClickEvent(v);
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		target.tv_test_tip = Utils.findRequiredViewAsType(source, R.id.tv_test_tip, "field 'tv_test_tip'", TextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		// The pager is typed as ViewPager, and the activity relies on its adapter for the page
		// count.
		target.vp_testContent = Utils.findRequiredViewAsType(source, R.id.vp_testContent, "field 'vp_testContent'", ViewPager.class);
		target.tv_currPage = Utils.findRequiredViewAsType(source, R.id.tv_currPage, "field 'tv_currPage'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_testSubmit, "field 'tv_testSubmit' and method 'onClickEvent'");
		target.tv_testSubmit = Utils.castView(view, R.id.tv_testSubmit, "field 'tv_testSubmit'", TextView.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickEvent(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		NatureTestSVIPActivity target = this.target;
		// Guards against unbinding twice, since the fields and listeners are already gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvBack = null;
		target.mTitleTv = null;
		target.tv_test_tip = null;
		target.progressBar = null;
		target.vp_testContent = null;
		target.tv_currPage = null;
		target.tv_testSubmit = null;

		// Detaching the listeners stops the captured target from receiving clicks after unbinding.
		backView.setOnClickListener(null);
		backView = null;
		submitView.setOnClickListener(null);
		submitView = null;
	}
}
