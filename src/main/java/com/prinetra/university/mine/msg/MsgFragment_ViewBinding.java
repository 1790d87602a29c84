/*
 * Binds a MsgFragment to its four tab labels and underlines, the result list, the refresh layout
 * and the tip bar, all as required lookups in the given root. A missing id or a wrong view type
 * therefore throws during construction. The four tab containers get debounced click listeners that
 * all call target.onClick, which tells the tabs apart by view id. Unlike the activity bindings,
 * there is no constructor that finds the root itself, so the caller must pass the inflated
 * fragment view. unbind nulls every bound field, detaches the listeners and may run only once.
 */
package com.prinetra.university.mine.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class MsgFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the bindings as cleared.
	 */
	private MsgFragment target;

	/**
	 * The tab containers are not fields on the fragment. These references exist only so unbind can
	 * detach the listeners set here.
	 */
	private View commentLayoutView;
	private View atLayoutView;
	private View fansLayoutView;
	private View likeLayoutView;

	@UiThread
	public MsgFragment_ViewBinding(final MsgFragment target, View source) {
		this.target = target;

		View view;
		target.msgCommentTv = Utils.findRequiredViewAsType(source, R.id.msgCommentTv, "field 'msgCommentTv'", TextView.class);
		target.msgCommentLine = Utils.findRequiredViewAsType(source, R.id.msgCommentLine, "field 'msgCommentLine'", ImageView.class);
		target.msgAtTv = Utils.findRequiredViewAsType(source, R.id.msgAtTv, "field 'msgAtTv'", TextView.class);
		target.msgAtLine = Utils.findRequiredViewAsType(source, R.id.msgAtLine, "field 'msgAtLine'", ImageView.class);
		target.msgFansTv = Utils.findRequiredViewAsType(source, R.id.msgFansTv, "field 'msgFansTv'", TextView.class);
		target.msgFansLine = Utils.findRequiredViewAsType(source, R.id.msgFansLine, "field 'msgFansLine'", ImageView.class);
		target.msgLikeTv = Utils.findRequiredViewAsType(source, R.id.msgLikeTv, "field 'msgLikeTv'", TextView.class);
		target.msgLikeLine = Utils.findRequiredViewAsType(source, R.id.msgLikeLine, "field 'msgLikeLine'", ImageView.class);
		target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
		target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
		// tipBar is bound as a plain View, so any view type with that id satisfies the lookup.
		target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
		view = Utils.findRequiredView(source, R.id.msgCommentLayout, "method 'onClick'");
		commentLayoutView = view;
		// The debounce is shared by all four tabs, so a second tap on any tab before the next
		// frame is ignored instead of starting another load.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.msgAtLayout, "method 'onClick'");
		atLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.msgFansLayout, "method 'onClick'");
		fansLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.msgLikeLayout, "method 'onClick'");
		likeLayoutView = view;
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
		MsgFragment target = this.target;
		// A second unbind throws, because the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, every view field of the fragment is null, so its view code, including a load
		// result that arrives later, must not run past unbind.
		target.msgCommentTv = null;
		target.msgCommentLine = null;
		target.msgAtTv = null;
		target.msgAtLine = null;
		target.msgFansTv = null;
		target.msgFansLine = null;
		target.msgLikeTv = null;
		target.msgLikeLine = null;
		target.mList = null;
		target.mLayout = null;
		target.tipBar = null;

		// Removing the listeners drops the anonymous listeners, which capture the fragment, from
		// views that may outlive it.
		commentLayoutView.setOnClickListener(null);
		commentLayoutView = null;
		atLayoutView.setOnClickListener(null);
		atLayoutView = null;
		fansLayoutView.setOnClickListener(null);
		fansLayoutView = null;
		likeLayoutView.setOnClickListener(null);
		likeLayoutView = null;
	}
}
