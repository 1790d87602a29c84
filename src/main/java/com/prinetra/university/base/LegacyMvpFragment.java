/*
 * Gives MvpFragment, typed by view V and presenter T, shared behaviour: page-name debug logging
 * around resume and pause, EventBus unregistration on destroy when haveBus() is true, optional
 * forwarding of activity results to visible child fragments, and a helper that runs code once
 * before the next draw. The loading, data and state-layout hooks get empty bodies so subclasses
 * override only what they need.
 */
package com.prinetra.university.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.base.MvpFragment;
import com.prinetra.university.util.DialogUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 习惯写的MVPFragment
 */
public abstract class LegacyMvpFragment<V, T extends BasePresent<V>> extends MvpFragment<V,T> {

	private static final String LOG_TAG = "BaseOldFragment";

	private boolean resultToFragment = false;



	@Override
	public void onDestroy() {
		super.onDestroy();
		if (haveBus()) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		String className = this.getClass().getName();
		DialogUtils.logDebug(LOG_TAG + "-sdkstat", "onResume className:" + className);
		// The last dot-separated segment is kept, e.g. x.y.LoginFragment gives LoginFragment.
		String[] split = className.split("\\.");
		if (split.length > 0) {
			String pageId = split[split.length - 1];
			DialogUtils.logDebug(LOG_TAG + "-sdkstat", "onResume pageName:" + pageId);
		}
	}

	@Override
	public void onPause() {
		String className = this.getClass().getName();
		DialogUtils.logDebug(LOG_TAG + "-sdkstat", "onPause className:" + className);
		String[] split = className.split("\\.");
		if (split.length > 0) {
			String pageId = split[split.length - 1];
			DialogUtils.logDebug(LOG_TAG + "-sdkstat", "onPause pageName:" + pageId);
		}
		// The pause log is written before super.onPause runs.
		super.onPause();
	}

	public void setOnResultToFragment(boolean resultToFragment) {
		this.resultToFragment = resultToFragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Disabled by default; when set, each non-null visible child fragment receives the same
		// request code, result code and data, and hidden ones are skipped.
		if (resultToFragment) {
			List<Fragment> list = getChildFragmentManager().getFragments();
			if (list != null && list.size() > 0) {
				for (Fragment fragment : list) {
					if (fragment != null && fragment.isVisible()) {
						fragment.onActivityResult(requestCode, resultCode, data);
					}
				}
			}
		}
	}

	public void execAfterDraw(final Runnable runnable) {
		// getActivity() has to be non-null both here and when the first pre-draw arrives.
		getActivity().getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				runnable.run();
				getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
				// The runnable runs once because the listener removes itself first; returning
				// false cancels that draw pass.
				return false;
			}
		});
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void initFragmentData() {

	}

	@Override
	protected void initStateLayout(View rootView) {

	}

	@Override
	public void showSuccessLayout() {

	}

	@Override
	public void showNetWorkErrorLayout() {

	}

	@Override
	public void showErrorLayout() {

	}

	@Override
	public void showNullLayout() {

	}
}
