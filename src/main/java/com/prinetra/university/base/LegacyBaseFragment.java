/*
 * Extends BaseFragment with shared lifecycle behaviour: debug logging of the page name on resume
 * and pause, EventBus unregistration on destroy, optional forwarding of activity results to
 * visible child fragments, and a helper that runs code once just before the next draw. The
 * loading, data and state-layout hooks get empty bodies, so subclasses override only the ones they
 * use.
 */
package com.prinetra.university.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.prinetra.baselibrary.base.BaseFragment;
import com.prinetra.university.util.DialogUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 习惯写的Fragment
 */
public abstract  class LegacyBaseFragment extends BaseFragment{
	/**
	 * Combined with the suffix -sdkstat to form the debug log tag.
	 */
	private static final String LOG_TAG = "BaseOldFragment";

	private boolean resultToFragment = false;



	@Override
	public void onDestroy() {
		super.onDestroy();
		// Whether to unregister is decided by haveBus() at destroy time alone.
		if (haveBus()) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		String className = this.getClass().getName();
		DialogUtils.logDebug(LOG_TAG + "-sdkstat", "onResume className:" + className);
		// The last dot-separated segment is the simple name with any nested-class suffix kept,
		// e.g. a.b.Outer$Inner gives Outer$Inner.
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
		// Logging runs before super.onPause, while the fragment is still resumed.
		super.onPause();
	}

	public void setOnResultToFragment(boolean resultToFragment) {
		this.resultToFragment = resultToFragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Off by default; once enabled through setOnResultToFragment, each non-null child fragment
		// that is currently visible receives the same request code, result code and data, and
		// hidden ones are skipped.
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
		getActivity().getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				runnable.run();
				getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
				// The listener has already removed itself, so the runnable runs only once;
				// returning false cancels this draw pass.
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
