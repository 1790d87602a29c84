/*
 * ButterKnife view binding for UserProfileActivity. The constructor looks up each view by id under
 * a root view and writes it into the activity's package-visible fields. It attaches debounced
 * click listeners to the back button and six layout rows, and each one forwards to target.onClick.
 * unbind runs once to reverse this. It nulls the activity's fields and detaches every listener, so
 * the views stop holding the activity through those listeners.
 */
package com.prinetra.university.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

/**
 * Binding begins in a constructor and ends in unbind, and unbind can run only once.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind. Clearing it is what makes a second unbind call
	 * throw.
	 */
	private UserProfileActivity target;

	/**
	 * These View fields are kept only so unbind can remove their listeners. Apart from tvBack, the
	 * clickable layouts are not stored on the activity.
	 */
	private View viewTvBack;

	private View viewIconLayout;

	private View viewNameLayout;

	private View viewGradeLayout;

	private View viewGenderLayout;

	private View viewSignatureLayout;

	private View viewProLayout;

	@UiThread
	public UserProfileActivity_ViewBinding(UserProfileActivity target) {
		// Searches from the window's decor view, so the activity's layout must already be set. A
		// required view that is not found makes the lookup fail with an exception that names the
		// field.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
		this.target = target;

		View view;
		target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
		target.gradeTv = Utils.findRequiredViewAsType(source, R.id.gradeTv, "field 'gradeTv'", TextView.class);
		target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
		target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signatureTv, "field 'signatureTv'", TextView.class);
		// tvBack is both a field and a click target, so it is looked up once and then cast, rather
		// than found twice.
		view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
		target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
		viewTvBack = view;
		// The debouncing listener drops repeat taps that arrive before it re-arms, so a fast
		// double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
		target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
		target.proTv = Utils.findRequiredViewAsType(source, R.id.proTv, "field 'proTv'", TextView.class);
		// The row layouts need only a click handler, so no activity field is assigned for them.
		view = Utils.findRequiredView(source, R.id.iconLayout, "method 'onClick'");
		viewIconLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.nameLayout, "method 'onClick'");
		viewNameLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.gradeLayout, "method 'onClick'");
		viewGradeLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.genderLayout, "method 'onClick'");
		viewGenderLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.signatureLayout, "method 'onClick'");
		viewSignatureLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.proLayout, "method 'onClick'");
		viewProLayout = view;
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
		UserProfileActivity target = this.target;
		// Guards against a second unbind after the bindings are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iconIv = null;
		target.nameTv = null;
		target.gradeTv = null;
		target.genderTv = null;
		target.signatureTv = null;
		target.mBackTv = null;
		target.mTitleTv = null;
		target.rootView = null;
		target.proTv = null;

		// Setting the listener to null releases the anonymous listener, which captured target.
		viewTvBack.setOnClickListener(null);
		viewTvBack = null;
		viewIconLayout.setOnClickListener(null);
		viewIconLayout = null;
		viewNameLayout.setOnClickListener(null);
		viewNameLayout = null;
		viewGradeLayout.setOnClickListener(null);
		viewGradeLayout = null;
		viewGenderLayout.setOnClickListener(null);
		viewGenderLayout = null;
		viewSignatureLayout.setOnClickListener(null);
		viewSignatureLayout = null;
		viewProLayout.setOnClickListener(null);
		viewProLayout = null;
	}
}
