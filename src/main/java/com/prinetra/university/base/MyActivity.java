/*
 * Base activity on RxAppCompatActivity that fixes the start-up order for subclasses: register with
 * ExitApplication, set the layout from getLayoutResID, bind views with ButterKnife, run myInit,
 * then optionally set up the immersive status bar and EventBus. onDestroy undoes these steps and
 * cancels OkGo requests tagged with the activity. It also offers navigation helpers that can
 * finish this screen after starting the next, status-bar helpers, a VIP check, hit-testing against
 * views, result forwarding to visible fragments, and a run-before-next-draw helper.
 */
package com.prinetra.university.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.prinetra.baselibrary.utils.KeyboardUtils;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.OkGo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

public abstract class MyActivity extends RxAppCompatActivity {


	private Unbinder unbinder;
	protected ImmersionBar immersionBar;
	private boolean resultToFragment = false;
	
	public abstract int getLayoutResID();
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		// The layout must be set before bindViews, since ButterKnife looks the views up in it, and
		// myInit runs after binding so it can use the bound fields.
		setContentView(getLayoutResID());
		bindViews();
		myInit();


		if (isImmersionEnabled()) {
			initImmersionBar();
		}

		// Registration comes after myInit, so this activity is not yet registered while myInit
		// runs.
		if (isEventBusEnabled()) {
			EventBus.getDefault().register(this);
		}
	}

	protected void initImmersionBar() {
		int color = getImmersionBarColor();
		// Dark font follows the requested colour, not the resolved one: a white request asks for
		// dark text even when getImmersionBarColor has swapped it to black.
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

	public void initSystemBar(Activity activity) {
		// On KitKat and later the content view is padded down by the status bar height and the
		// status bar made translucent; the tint uses R.color.tc_5ba8ff, and activity is used only
		// for the tint helper.
		View mChildOfContent = findViewById(android.R.id.content);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusbarheight = getStatusBarHeight();
			mChildOfContent.setPadding(0, statusbarheight, 0, 0);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		com.statusbar.tint.StatusBarTintHelper tintManager = new com.statusbar.tint.StatusBarTintHelper(activity);
		tintManager.setTintResource(R.color.tc_5ba8ff);
		tintManager.setTintEnabled(true);
	}


	public int getStatusBarHeight() {
		Resources resources = getResources();
		int id = resources.getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the framework dimen is not found, and the height is then
		// reported as 0.
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}
	
	public boolean isVip() {
		// True only when the user is VIP and that status has not expired.
		return UserUtils.isVip(this) && !UserUtils.isVipExpired(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		KeyboardUtils.hideSoftInput(this);
	}
	
	protected void bindViews() {
		unbinder = ButterKnife.bind(this);
	}
	
	/**
	 * 初始化逻辑
	 */
	public abstract void myInit();
	
	@Override
	protected void onDestroy() {
		if (unbinder != null) {
			unbinder.unbind();
		}
		ExitApplication.getInstance().removeActivity(this);
		if (immersionBar != null) {
			immersionBar.destroy();
		}
		// Cancels only OkGo requests whose tag is this activity instance.
		OkGo.getInstance().cancelTag(this);
		super.onDestroy();

		// Runs after super.onDestroy and uses the same hook as onCreate, so isEventBusEnabled must
		// return the same value both times.
		if (isEventBusEnabled()) {
			EventBus.getDefault().unregister(this);
		}
	}
	
	public void setOnResultToFragment(boolean resultToFragment) {
		this.resultToFragment = resultToFragment;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Off unless enabled through setOnResultToFragment; then each non-null, visible fragment
		// of the support FragmentManager also gets the result, and hidden ones are skipped.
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
	
	public void gotoActivity(Class<?> cls) {
		gotoActivity(cls, false, null);
	}
	
	public void gotoActivity(Class<?> cls, boolean finish) {
		gotoActivity(cls, finish, null);
	}
	
	public void gotoActivity(Class<?> cls, boolean finish, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		if (finish) {
			// Finishing is posted instead of called directly, so this activity finishes on a later
			// pass of the main loop, after startActivity has returned.
			finishPost();
		}
	}

	/**
	 * 将finish投递到DecorView的消息队列中执行
	 */
	public void finishPost(){
		getWindow().getDecorView().postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		},0);
	}

	public Intent getToMainIntent(String name) {
		Intent intent = new Intent(name);
		intent.setPackage(getPackageName());
		// setFlags replaces any earlier flags; CLEAR_TOP with SINGLE_TOP brings an existing
		// instance of the target forward, closing activities above it, and hands it the intent
		// instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}

	public void gotoActivityForResult(Class<?> cls, int requestCode) {
		gotoActivityForResult(cls, requestCode, null);
	}
	
	public void gotoActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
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
		// Example: a white request on a device that cannot darken status bar text gives black;
		// with dark-text support, or for any non-white request, the requested colour is returned.
		if (!ImmersionBar.isSupportStatusBarDarkFont() && getStatusBarColor() == R.color.white) {
			color = R.color.black;
		} else {
			color = getStatusBarColor();
		}

		return color;
	}

	protected boolean isTouchInViews(float x, float y, List<View> views) {
		for (View view : views) {
			if (isTouchInView(x, y, view)) {
				return true;
			}
		}

		return false;
	}

	protected boolean isTouchInView(float x, float y, View view) {
		int[] position = new int[2];
		view.getLocationOnScreen(position);
		// Bounds are half-open: a view at screen x 100 with width 50 contains x 100 but not x 150;
		// x and y must be screen coordinates to match getLocationOnScreen.
		return x >= position[0] && x < position[0] + view.getWidth() &&
			   y >= position[1] && y < position[1] + view.getHeight();
	}

	public void execAfterDraw(final Runnable runnable) {
		getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				runnable.run();
				// After one run the listener is gone; returning false cancels that draw pass.
				getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
				return false;
			}
		});
	}

	protected boolean isEventBusEnabled() {
		return false;
	}

	public void changeToLandscape() {

	}

	public void changeToPortrait() {

	}
}
