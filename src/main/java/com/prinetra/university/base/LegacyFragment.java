/*
 * Plain support Fragment base that subclasses configure by overriding boolean hooks:
 * isEventBusEnabled decides EventBus registration in onCreate and unregistration in onDestroy, and
 * isNoNavBarImmersion and isImmersionEnabled decide which ImmersionBar setup runs once the view
 * exists. The resulting immersionBar is initialised again each time the fragment is shown and
 * destroyed with the fragment. The class also tracks attachment in attached and context, logs the
 * page name on resume and pause, can forward activity results to visible child fragments, and runs
 * code once before the next draw.
 */
package com.prinetra.university.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.gyf.barlibrary.ImmersionBar;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.DialogUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 旧版基础Fragment
 */
public class LegacyFragment extends Fragment {

	private static final String LOG_TAG = "BaseOldFragment";
	public ImmersionBar immersionBar;
	public Context context;
	public boolean attached;
	private boolean resultToFragment = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isEventBusEnabled is asked again in onDestroy, so it has to return the same value both
		// times for registration and unregistration to pair up.
		if (isEventBusEnabled()) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		attached = true;
		this.context = context;

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Only the flag is cleared; context keeps the last attached context.
		attached = false;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (isNoNavBarImmersion()) {
			initImmersionBarNoNav();
		}
		// If both hooks return true, this second setup replaces the immersionBar built by the
		// no-nav variant.
		if (isImmersionEnabled()) {
			initImmersionBar();
		}
	}

	protected void initImmersionBar() {
		immersionBar = ImmersionBar.with(this);
		immersionBar.init();

	}

	protected void initImmersionBarNoNav() {
		// Any exception from the bar library is swallowed, so view creation carries on without
		// this setup.
		try {
			immersionBar = ImmersionBar.with(this);
			immersionBar.navigationBarWithKitkatEnable(false).init();
		} catch (Exception e) {
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Re-applies the stored bar settings each time the fragment is shown; nothing happens if
		// no setup ran in onViewCreated.
		if (!hidden) {
			if (immersionBar != null) {
				immersionBar.init();
			}
		}
	}

	protected boolean isNoNavBarImmersion() {
		return false;
	}

	protected boolean isImmersionEnabled() {
		return false;
	}

	/**
	 * 获取状态栏颜色
	 *
	 * @return 颜色
	 */
	protected int getStatusBarColor() {
		// A color resource id, not a resolved color value.
		return R.color.white;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isEventBusEnabled()) {
			EventBus.getDefault().unregister(this);
		}

		if (immersionBar != null) {
			immersionBar.destroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		String className = this.getClass().getName();
		DialogUtils.logDebug("BaseOldFragment-sdkstat", "onResume className:" + className);

		// The last dot-separated segment is the simple class name, e.g. x.y.HomeFragment gives
		// HomeFragment.
		String[] split = className.split("\\.");
		if (split.length > 0) {
			String pageId = split[split.length - 1];
			DialogUtils.logDebug("BaseOldFragment-sdkstat", "onResume pageName:" + pageId);
		}
	}

	@Override
	public void onPause() {
		String className = this.getClass().getName();
		DialogUtils.logDebug("BaseOldFragment-sdkstat", "onPause className:" + className);
		String[] split = className.split("\\.");
		if (split.length > 0) {
			String pageId = split[split.length - 1];
			DialogUtils.logDebug("BaseOldFragment-sdkstat", "onPause pageName:" + pageId);
		}
		super.onPause();
	}

	public void setOnResultToFragment(boolean resultToFragment) {
		this.resultToFragment = resultToFragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Off unless setOnResultToFragment(true) was called; null and hidden child fragments are
		// skipped.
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
				((Activity)context).getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
				return false;
			}
		});
	}

	protected boolean isEventBusEnabled() {
		return false;
	}
}
