/*
 * Activity base built on MvpActivity. It reports data binding as enabled and leaves the listener,
 * state-layout and show-state hooks as no-ops for subclasses to override.
 */
package com.prinetra.university.common_work.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.base.MvpActivity;

public abstract class BaseMvpActivity<V, P extends BasePresent<V>> extends MvpActivity<V, P> {

	/**
	 * Sets the activity's content view through DataBindingUtil and returns the generated binding,
	 * with T inferred from the caller's assignment.
	 */
	protected <T extends ViewDataBinding> T bindLayout(int layoutResID) {
		T binding = DataBindingUtil.setContentView(this, layoutResID);
		return binding;
	}

	@Override
	protected boolean isBinding() {
		return true;
	}

	@Override
	protected void initListener() {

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
	public void showNullLayout() {

	}

	@Override
	public void showErrorLayout() {

	}

}
