/*
 * Wires HpVipProTrialActivity's views: the constructor looks up the title text view and gives the
 * back and open-VIP views debounced click listeners that both call onClickEvent, and unbind later
 * undoes all of it.
 */
package com.prinetra.university.hp.pro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class HpVipProTrialActivity_ViewBinding implements Unbinder {
	private HpVipProTrialActivity target;

	private View viewTvBack;
	private View viewOpenVip;

	@UiThread
	public HpVipProTrialActivity_ViewBinding(HpVipProTrialActivity target) {
		// Uses the window's decor view as the root, so the activity's content must already be set
		// before this runs or the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HpVipProTrialActivity_ViewBinding(final HpVipProTrialActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
		viewTvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickEvent(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_openVIP, "method 'onClickEvent'");
		viewOpenVip = view;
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
		HpVipProTrialActivity target = this.target;
		// A second unbind call fails here, since target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;

		// Listeners are removed so the views no longer hold a reference back to the activity.
		viewTvBack.setOnClickListener(null);
		viewTvBack = null;
		viewOpenVip.setOnClickListener(null);
		viewOpenVip = null;
	}
}
