/*
 * Base activity over BaseAcitvity without a presenter: the title is removed before super.onCreate,
 * the activity is added to ExitApplication and later removed, and an ImmersionBar is built when
 * isImmersionEnabled returns true and destroyed in onDestroy. It also offers status-bar colour and
 * height helpers, optional forwarding of activity results to visible fragments, and empty
 * state-layout and orientation hooks.
 */
package com.prinetra.university.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;

import com.gyf.barlibrary.ImmersionBar;
import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.common_work.R;

import java.util.List;

public abstract class MySimpleActivity extends BaseAcitvity {

	
	
	protected ImmersionBar immersionBar;
	
	private boolean barStatus = true;
	private boolean resultToFragment = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content view is set, so it precedes
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		if (isImmersionEnabled()) {
			initImmersionBar();

		}
	}

	/**
	 * 获取沉浸式实际颜色
	 * 会判断不能修改状态栏字颜色的情况
	 * @return 颜色
	 */
	protected int getImmersionBarColor() {
		int color = R.color.white;
		// Example: white requested on a device without dark status bar text gives black; with
		// support, or any other colour, the requested colour is returned.
		if (!ImmersionBar.isSupportStatusBarDarkFont() && getStatusBarColor() == R.color.white) {
			color = R.color.black;
		} else {
			color = getStatusBarColor();
		}

		return color;
	}

	protected void initImmersionBar() {
		int color = getImmersionBarColor();
		// Dark text follows the requested colour, so a white request asks for dark text even when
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
		// An id of 0 means the framework dimen was not found, giving a height of 0.
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only when setOnResultToFragment(true) was called; null and hidden fragments are skipped.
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
	
	
	
	/**
	 * 获取状态栏颜色
	 * @return 颜色
	 */
	protected int getStatusBarColor() {
		return R.color.white;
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

	public void changeToLandscape() {

	}

	public void changeToPortrait() {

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
}
