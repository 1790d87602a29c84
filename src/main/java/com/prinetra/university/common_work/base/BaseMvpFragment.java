/*
 * Fragment base built on MvpFragment. After the parent builds the view, it attaches the presenter
 * to this fragment, reports binding as enabled and leaves the state-layout hooks empty.
 * runOnPreDraw defers a one-off action until the activity window is about to draw.
 */
package com.prinetra.university.common_work.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.base.MvpFragment;

public abstract class BaseMvpFragment<V, P extends BasePresent<V>> extends MvpFragment<V, P> {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		// The attach is skipped when no presenter is set, and the view is still returned.
		if (presenter != null) {
			presenter.attach(this);
		}
		return contentView;
	}

	@Override
	protected boolean isBinding() {
		return true;
	}

	@Override
	protected void initStateLayout(View viewToReplace) {

	}

	/**
	 * getActivity() must be non-null when this is called, so call it only while the fragment is
	 * attached.
	 */
	public void runOnPreDraw(final Runnable action) {
		getActivity().getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				action.run();
				// The listener removes itself so the action runs for a single pre-draw pass only.
				mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
				// Returning false cancels that one draw pass.
				return false;
			}
		});
	}

	@Override
	public void showSuccessLayout() {
	}

	@Override
	public void showNetWorkErrorLayout() {
	}

	@Override
	public void showNullLayout() {
	}

	@Override
	public void showErrorLayout() {
	}
}
