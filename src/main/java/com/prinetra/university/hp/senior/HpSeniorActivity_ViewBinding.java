/*
 * Binds HpSeniorActivity's list, refresh layout, title and tip bar fields from the view tree and
 * routes clicks on the back and more views to onClick through debounced listeners. unbind reverses
 * each step and may be called once.
 */
package com.prinetra.university.hp.senior;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpSeniorActivity_ViewBinding implements Unbinder {
	private HpSeniorActivity target;

	private View viewTvBack;
	private View viewTvMore;

	@UiThread
	public HpSeniorActivity_ViewBinding(HpSeniorActivity target) {
		// Searches from the window's decor view, so every required id must already be in the
		// inflated layout or the lookup throws.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HpSeniorActivity_ViewBinding(final HpSeniorActivity target, View source) {
		this.target = target;

		View view;
		target.mSeniorList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mSeniorList'", ListView.class);
		target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		// tipBar is kept as a plain View since no cast is needed.
		target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
		view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
		viewTvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
		viewTvMore = view;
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
		HpSeniorActivity target = this.target;
		// Guards against a second unbind; target is cleared before the fields so a repeat call
		// fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSeniorList = null;
		target.mLayout = null;
		target.mTitleTv = null;
		target.tipBar = null;

		// Removing the listeners drops their captured reference to the activity.
		viewTvBack.setOnClickListener(null);
		viewTvBack = null;
		viewTvMore.setOnClickListener(null);
		viewTvMore = null;
	}
}
