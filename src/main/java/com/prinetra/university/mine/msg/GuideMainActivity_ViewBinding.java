/*
 * Connects a GuideMainActivity to its views. The constructor looks up the title TextView and the
 * four clickable views in the given root, keeps the clickable ones, and routes each one's clicks
 * to target.onClick. Every lookup is required, so a missing id or a wrong type throws during
 * construction. unbind reverses this exactly once: it nulls the target's field, detaches the
 * listeners and drops the view references, and a second call throws.
 */
package com.prinetra.university.mine.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class GuideMainActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind, where it becomes null to mark the bindings as cleared.
	 */
	private GuideMainActivity target;

	/**
	 * The clickable views are kept only so unbind can remove the listeners installed here.
	 */
	private View backView;
	private View stepView;
	private View matchingView;
	private View simulationView;

	@UiThread
	public GuideMainActivity_ViewBinding(GuideMainActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GuideMainActivity_ViewBinding(final GuideMainActivity target, View source) {
		this.target = target;

		View view;
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
		backView = view;
		// DebouncingOnClickListener ignores further clicks until the next frame, so a double tap
		// does not start the guide page twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.stepRe, "method 'onClick'");
		stepView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.matchingRe, "method 'onClick'");
		matchingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.simulationRe, "method 'onClick'");
		simulationView = view;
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
		GuideMainActivity target = this.target;
		// Clearing target before anything else means any later call fails here instead of touching
		// null views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTv = null;

		backView.setOnClickListener(null);
		backView = null;
		stepView.setOnClickListener(null);
		stepView = null;
		matchingView.setOnClickListener(null);
		matchingView = null;
		simulationView.setOnClickListener(null);
		simulationView = null;
	}
}
