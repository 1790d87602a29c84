/*
 * Adds a presenter and optional data binding to BaseFragment. initPresenter runs on every
 * onCreateView, so a new presenter replaces the field each time the view is rebuilt.
 * bindContentView picks setDataBinding or ButterKnife per subclass. keyboardStatus is an empty
 * hook called by the host MvpActivity.
 */
package com.prinetra.baselibrary.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.baselibrary.utils.ToastUtils;

/**
 * Fragment base with a presenter: the presenter from initPresenter() is created and attached
 * before the view is inflated, and detached in onDestroy. With isBinding() the inflated view is
 * handed to setDataBinding() instead of ButterKnife.
 */
public abstract class MvpFragment<V, P extends BasePresent<V>> extends BaseFragment {

    protected P presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before super.onCreateView, whose initViews and initListener may use the
        // presenter.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    void bindContentView(View contentView) {
        if (isBinding()) {
            setDataBinding(contentView);
        } else {
            super.bindContentView(contentView);
        }
    }

    protected abstract P initPresenter();

    protected boolean isBinding() {
        return false;
    }

    /**
     * Takes the binding of the inflated view; subclasses that bind override it.
     */
    protected void setDataBinding(View contentView) {
    }

    /**
     * Helper for setDataBinding overrides. It binds a view that is already inflated and returns
     * the generic ViewDataBinding type.
     */
    public ViewDataBinding getContentViewByBinding(View contentView) {
        return DataBindingUtil.bind(contentView);
    }

    /**
     * Told by the host MvpActivity when the soft keyboard opens or closes.
     */
    protected void keyboardStatus(boolean isOpen, int keyboardHeight) {
    }

    public Context getThisActivity() {
        // Returns the host captured in onAttach, which is null before attach.
        return mActivity;
    }

    public void toast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    public void toast(int resId) {
        ToastUtils.showShortToast(resId);
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not onDestroyView, so the presenter keeps its view reference
        // while only the fragment's view is gone.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
