/*
 * Connects UserNameActivity's annotated fields to the views in its layout and forwards clicks on
 * the back and Save views to its onClick. The constructor looks up every view from the given root
 * and fails if one is missing or has the wrong type. unbind reverses this exactly once, clearing
 * the fields and detaching both listeners.
 */
package com.prinetra.university.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UserNameActivity_ViewBinding implements Unbinder {
	private UserNameActivity target;

	/**
	 * The two clickable views are kept so that unbind can remove their listeners.
	 */
	private View backView;
	private View moreView;

	@UiThread
	public UserNameActivity_ViewBinding(UserNameActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserNameActivity_ViewBinding(final UserNameActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException when the id is absent, quoting the field
		// and method named in the description string.
		view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
		target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
		backView = view;
		// DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
		// double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvMore, "field 'mMoreTv' and method 'onClick'");
		target.mMoreTv = Utils.castView(view, R.id.tvMore, "field 'mMoreTv'", TextView.class);
		moreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
		target.nameTipTv = Utils.findRequiredViewAsType(source, R.id.nameTipTv, "field 'nameTipTv'", TextView.class);
		target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'mLengthTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserNameActivity target = this.target;
		// A second unbind call throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBackTv = null;
		target.mMoreTv = null;
		target.mTitleTv = null;
		target.nameEt = null;
		target.nameTipTv = null;
		target.mLengthTv = null;

		backView.setOnClickListener(null);
		backView = null;
		moreView.setOnClickListener(null);
		moreView = null;
	}
}
