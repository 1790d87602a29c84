/*
 * Fills HpRankListActivity's view fields by looking up each id under a root view and casting it,
 * and sends taps on the vipBtn and tvBack views to the activity's onClick. The constructor does
 * the binding and unbind undoes it. unbind may run only once per binding, and after it the
 * activity's bound fields are null.
 */
package com.prinetra.university.component_match.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.component_match.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.DropDownMultiBtn;

public class HpRankListActivity_ViewBinding implements Unbinder {

	/**
	 * Cleared in unbind, where a null value means the binding was already released.
	 */
	private HpRankListActivity target;

	/**
	 * Views that got click listeners are kept so unbind can detach them; tvBack has no field on
	 * the activity, so tvBackView is the only reference to it here.
	 */
	private View vipBtnView;
	private View tvBackView;

	@UiThread
	public HpRankListActivity_ViewBinding(HpRankListActivity target) {
		// The window's decor view is the root, so the activity's content must already be set or
		// the required lookups below fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HpRankListActivity_ViewBinding(final HpRankListActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.provinceDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.provinceDropMultiBtn, "field 'provinceDropMultiBtn'", DropDownMultiBtn.class);
		target.schLxDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schLxDropMultiBtn, "field 'schLxDropMultiBtn'", DropDownMultiBtn.class);
		target.schTypeDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schTypeDropMultiBtn, "field 'schTypeDropMultiBtn'", DropDownMultiBtn.class);
		target.bzDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.bzDropMultiBtn, "field 'bzDropMultiBtn'", DropDownMultiBtn.class);
		target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
		target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
		target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
		// vipBtn is looked up once as a plain View, then cast for the field and reused for the
		// listener, so the field and the click source are the same view.
		view = Utils.findRequiredView(source, R.id.vipBtn, "field 'vipBtn' and method 'onClick'");
		target.vipBtn = Utils.castView(view, R.id.vipBtn, "field 'vipBtn'", LinearLayout.class);
		vipBtnView = view;
		// DebouncingOnClickListener collapses rapid repeated taps. Each accepted tap goes to the
		// activity's shared onClick, which must tell the buttons apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
		tvBackView = view;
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
		HpRankListActivity target = this.target;
		// A second unbind throws here instead of nulling the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.provinceDropMultiBtn = null;
		target.schLxDropMultiBtn = null;
		target.schTypeDropMultiBtn = null;
		target.bzDropMultiBtn = null;
		target.mLayout = null;
		target.mList = null;
		target.tipBar = null;
		target.nameTv = null;
		target.vipBtn = null;

		// Removing the listeners drops these views' link back to the activity through the
		// anonymous listeners.
		vipBtnView.setOnClickListener(null);
		vipBtnView = null;
		tvBackView.setOnClickListener(null);
		tvBackView = null;
	}
}
