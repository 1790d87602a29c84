/*
 * Connects FindInformActivity's annotated fields and click handler to its views. Each field is
 * filled by a required lookup and cast, and clicks on ivMenu, tvBack and informTv go to the
 * activity's onClick through debouncing listeners. unbind reverses all of this once: it nulls the
 * fields and removes the listeners. ButterKnife.bind finds this class by its name.
 */
package com.prinetra.university.find.hp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FindInformActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a second unbind call is detected by this being null.
	 */
	private FindInformActivity target;

	/**
	 * Views are kept only so that unbind can remove their click listeners.
	 */
	private View ivMenuView;
	private View tvBackView;
	private View informTvView;

	@UiThread
	public FindInformActivity_ViewBinding(FindInformActivity target) {
		// With no view given, the activity window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FindInformActivity_ViewBinding(final FindInformActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup throws if the id is missing or the view has the wrong type. The quoted
		// description becomes part of that error message.
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
		target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
		ivMenuView = view;
		// The debouncing listener drops rapid repeated clicks before passing the click to the
		// activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
		target.leftGroup = Utils.findRequiredViewAsType(source, R.id.leftGroup, "field 'leftGroup'", RadioGroup.class);
		target.rightGroup = Utils.findRequiredViewAsType(source, R.id.rightGroup, "field 'rightGroup'", RadioGroup.class);
		target.informEt = Utils.findRequiredViewAsType(source, R.id.informEt, "field 'informEt'", EditText.class);
		target.reason1Btn = Utils.findRequiredViewAsType(source, R.id.reason1Btn, "field 'reason1Btn'", RadioButton.class);
		target.reason3Btn = Utils.findRequiredViewAsType(source, R.id.reason3Btn, "field 'reason3Btn'", RadioButton.class);
		target.reason5Btn = Utils.findRequiredViewAsType(source, R.id.reason5Btn, "field 'reason5Btn'", RadioButton.class);
		target.reason7Btn = Utils.findRequiredViewAsType(source, R.id.reason7Btn, "field 'reason7Btn'", RadioButton.class);
		target.reason2Btn = Utils.findRequiredViewAsType(source, R.id.reason2Btn, "field 'reason2Btn'", RadioButton.class);
		target.reason4Btn = Utils.findRequiredViewAsType(source, R.id.reason4Btn, "field 'reason4Btn'", RadioButton.class);
		target.reason6Btn = Utils.findRequiredViewAsType(source, R.id.reason6Btn, "field 'reason6Btn'", RadioButton.class);
		target.reason8Btn = Utils.findRequiredViewAsType(source, R.id.reason8Btn, "field 'reason8Btn'", RadioButton.class);
		// tvBack and informTv have no field, so they are looked up only to attach the click
		// handler.
		view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
		tvBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.informTv, "method 'onClick'");
		informTvView = view;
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
		FindInformActivity target = this.target;
		// Calling unbind a second time throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTv = null;
		target.ivMenu = null;
		target.tvMore = null;
		target.nameTv = null;
		target.leftGroup = null;
		target.rightGroup = null;
		target.informEt = null;
		target.reason1Btn = null;
		target.reason3Btn = null;
		target.reason5Btn = null;
		target.reason7Btn = null;
		target.reason2Btn = null;
		target.reason4Btn = null;
		target.reason6Btn = null;
		target.reason8Btn = null;

		// The listeners are removed so the views stop holding the activity through them.
		ivMenuView.setOnClickListener(null);
		ivMenuView = null;
		tvBackView.setOnClickListener(null);
		tvBackView = null;
		informTvView.setOnClickListener(null);
		informTvView = null;
	}
}
