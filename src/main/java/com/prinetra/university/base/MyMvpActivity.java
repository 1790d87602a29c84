/*
 * Base MVP activity, typed by view V and presenter P, that removes the window title, registers
 * with ExitApplication and, when isImmersionEnabled returns true, applies an ImmersionBar status
 * bar during onCreate. onDestroy removes the activity and destroys that bar before calling super.
 * It also provides status-bar height and colour helpers, a VIP check, optional forwarding of
 * activity results to visible fragments, a run-before-next-draw helper, and empty state-layout and
 * orientation hooks.
 */
package com.prinetra.university.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.gyf.barlibrary.ImmersionBar;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.base.MvpActivity;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.UserUtils;

import java.util.List;

public abstract class MyMvpActivity<V, P extends BasePresent<V>> extends MvpActivity<V,P> {

	protected ImmersionBar immersionBar;
	
	private boolean barStatus = true;
	private boolean resultToFragment = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content view is set, which is why it comes
		// ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		ExitApplication.getInstance().addActivity(this);

		if (isImmersionEnabled()) {
			initImmersionBar();

		}
	}


	protected void initImmersionBar() {
		int color = getImmersionBarColor();
		// The white check uses the requested colour, so a white request gets dark text even when
		// the resolved colour is black.
		if (getStatusBarColor() == R.color.white) {
			immersionBar = ImmersionBar.with(this)
					.fitsSystemWindows(true)
					.statusBarColor(color)
					.statusBarDarkFont(true);
		} else {
			immersionBar = ImmersionBar.with(this)
					.fitsSystemWindows(true)
					.statusBarColor(color)
					.statusBarDarkFont(false);
		}

		immersionBar.init();

	}

	
	
	/**
	 * 当前页面是否需要沉浸式
	 * @return true需要
	 */
	protected boolean isImmersionEnabled() {
		return false;
	}
	
	public int getStatusBarHeight() {
		Resources resources = getResources();
		int id = resources.getIdentifier("status_bar_height", "dimen", "android");
		// A framework dimen lookup; an id of 0 means not found and yields a height of 0.
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}
	
	protected boolean isVip() {
		return UserUtils.isVip(this) && !UserUtils.isVipExpired(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Disabled unless setOnResultToFragment(true) was called; null and hidden fragments are
		// skipped.
		if (resultToFragment) {
			List<Fragment> list = getSupportFragmentManager().getFragments();
			if (list != null && list.size() > 0) {
				for (Fragment fragment : list) {
					if (fragment != null && fragment.isVisible()) {
						fragment.onActivityResult(requestCode, resultCode, data);
					}
				}
			}
		}
	}

	@Override
	protected void initStateLayout() {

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
	
	/**
	 * 获取状态栏颜色
	 * @return 颜色
	 */
	protected int getStatusBarColor() {
		return R.color.white;
	}

	/**
	 * 获取沉浸式实际颜色
	 * 会判断不能修改状态栏字颜色的情况
	 * @return 颜色
	 */
	protected int getImmersionBarColor() {
		int color = R.color.white;
		// White is replaced by black only where dark status bar text is unsupported, e.g. white
		// requested with no support gives black; otherwise the requested colour is kept.
		if (!ImmersionBar.isSupportStatusBarDarkFont() && getStatusBarColor() == R.color.white) {
			color = R.color.black;
		} else {
			color = getStatusBarColor();
		}

		return color;
	}
	
	
	public void setBarStatus(boolean isNeed) {
		barStatus = isNeed;
	}
	
	
	@Override
	protected void onDestroy() {
		ExitApplication.getInstance().removeActivity(this);
		if (immersionBar != null) {
			immersionBar.destroy();
		}
		super.onDestroy();
	}
	
	public void setOnResultToFragment(boolean resultToFragment) {
		this.resultToFragment = resultToFragment;
	}

	public void execAfterDraw(final Runnable runnable) {
		getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				runnable.run();
				// The runnable runs once, on the first pre-draw, after which the listener is gone;
				// returning false cancels that draw pass.
				getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
				return false;
			}
		});
	}

	public void changeToLandscape() {

	}

	public void changeToPortrait() {

	}
}
