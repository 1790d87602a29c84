/*
 * Fills HpTestSVIPIntroActivity's three view fields from a root view and routes the start and back
 * views to the activity's onClick through DebouncingOnClickListener, which drops rapid repeat
 * taps. Every lookup is required, so a layout missing any of these ids fails at bind time rather
 * than later with a null field. unbind undoes everything the constructor set: it nulls the
 * activity fields and detaches both listeners. It may be called only once.
 */
package com.prinetra.university.hp.test_svip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpTestSVIPIntroActivity_ViewBinding implements Unbinder {
	private HpTestSVIPIntroActivity target;

	/**
	 * The clickable views are kept only so unbind can remove their listeners.
	 */
	private View startView;
	private View backView;

	@UiThread
	public HpTestSVIPIntroActivity_ViewBinding(HpTestSVIPIntroActivity target) {
		// Uses the window's decor view as the search root, so this must run after the activity has
		// set its content view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HpTestSVIPIntroActivity_ViewBinding(final HpTestSVIPIntroActivity target,
			View source) {
		this.target = target;

		View view;
		target.iv_heart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		target.tv_intro_detail = Utils.findRequiredViewAsType(source, R.id.tv_intro_detail, "field 'tv_intro_detail'", TextView.class);
		// The quoted text is only used to name the binding in the error raised when the view is
		// missing.
		view = Utils.findRequiredView(source, R.id.startTv, "method 'onClick'");
		startView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
		backView = view;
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
		HpTestSVIPIntroActivity target = this.target;
		// A second unbind has nothing left to clear and throws instead.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_heart = null;
		target.mTitleTv = null;
		target.tv_intro_detail = null;

		// Removing the listeners stops the anonymous handlers, which capture target, from calling
		// into a finished activity.
		startView.setOnClickListener(null);
		startView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
