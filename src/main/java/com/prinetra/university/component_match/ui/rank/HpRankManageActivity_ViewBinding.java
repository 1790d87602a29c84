/*
 * Binds HpRankManageActivity's view fields from a root view and sends taps on its tvBack, addTv
 * and tvMore views to the activity's onClick. unbind undoes this once: it nulls those fields and
 * removes the three listeners.
 */
package com.prinetra.university.component_match.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;

public class HpRankManageActivity_ViewBinding implements Unbinder {

	private HpRankManageActivity target;

	/**
	 * Clickable views kept for unbind; tvMore has no activity field, so moreView is the only
	 * reference to it here.
	 */
	private View backView;
	private View addView;
	private View moreView;

	@UiThread
	public HpRankManageActivity_ViewBinding(HpRankManageActivity target) {
		// The decor view is the root, so the activity's layout must already be in place; a missing
		// required id makes the lookup fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HpRankManageActivity_ViewBinding(final HpRankManageActivity target, View source) {
		this.target = target;

		View view;
		// tvBack and addTv each serve as both a field and a click source from a single lookup, and
		// the activity's onClick tells them apart by id.
		view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
		target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		target.kqLayout = Utils.findRequiredView(source, R.id.kqLayout, "field 'kqLayout'");
		target.kqTv = Utils.findRequiredViewAsType(source, R.id.kqTv, "field 'kqTv'", TextView.class);
		target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
		target.gradeList = Utils.findRequiredViewAsType(source, R.id.gradeList, "field 'gradeList'", ListView.class);
		view = Utils.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'onClick'");
		target.addTv = Utils.castView(view, R.id.addTv, "field 'addTv'", TextView.class);
		addView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.addTipTv = Utils.findRequiredViewAsType(source, R.id.addTipTv, "field 'addTipTv'", TextView.class);
		target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", LinearLayout.class);
		target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
		target.gradeSv = Utils.findRequiredViewAsType(source, R.id.gradeSv, "field 'gradeSv'", ScrollView.class);
		// tvMore is bound for clicks only; in the activity it toggles the adapter's delete mode.
		view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
		moreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HpRankManageActivity target = this.target;
		// A null target means unbind already ran, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBackTv = null;
		target.mTitleTv = null;
		target.kqLayout = null;
		target.kqTv = null;
		target.countTv = null;
		target.gradeList = null;
		target.addTv = null;
		target.addTipTv = null;
		target.tipLayout = null;
		target.addLayout = null;
		target.gradeSv = null;

		// Detaching the listeners removes the link from these views back to the activity.
		backView.setOnClickListener(null);
		backView = null;
		addView.setOnClickListener(null);
		addView = null;
		moreView.setOnClickListener(null);
		moreView = null;
	}
}
