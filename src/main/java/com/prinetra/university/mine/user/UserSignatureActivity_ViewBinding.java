/*
 * ButterKnife view binding for UserSignatureActivity. The constructor fills the activity's five
 * view fields from a root view. It gives tvMore and tvBack debounced click listeners that forward
 * to target.onClick. unbind clears those fields and listeners, and can run only once.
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

public class UserSignatureActivity_ViewBinding implements Unbinder {
	private UserSignatureActivity target;

	private View viewTvMore;

	private View viewTvBack;

	@UiThread
	public UserSignatureActivity_ViewBinding(UserSignatureActivity target) {
		// Uses the decor view as the search root, so the layout must be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserSignatureActivity_ViewBinding(final UserSignatureActivity target, View source) {
		this.target = target;

		View view;
		target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
		// tvMore is both a field and a click target, so it is found once and then cast.
		view = Utils.findRequiredView(source, R.id.tvMore, "field 'mMoreTv' and method 'onClick'");
		target.mMoreTv = Utils.castView(view, R.id.tvMore, "field 'mMoreTv'", TextView.class);
		viewTvMore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
		target.nameTipTv = Utils.findRequiredViewAsType(source, R.id.nameTipTv, "field 'nameTipTv'", TextView.class);
		// tvBack needs only the click handler, not a field.
		view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
		viewTvBack = view;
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
		UserSignatureActivity target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.countTv = null;
		target.mMoreTv = null;
		target.mTitleTv = null;
		target.nameEt = null;
		target.nameTipTv = null;

		// Removing the listeners drops their captured reference to the activity.
		viewTvMore.setOnClickListener(null);
		viewTvMore = null;
		viewTvBack.setOnClickListener(null);
		viewTvBack = null;
	}
}
