/*
 * Manages the fragment's view lifetime around the viewCreated flag, which onViewCreated,
 * setUserVisibleHint and onDestroyView share. Event bus registration is optional and paired with
 * unregistration, so it happens once per view. Because every visible hint while the view exists
 * calls lazyLoad, it may run many times, e.g. each time a pager swipes back to the page.
 */
package com.prinetra.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates getCreateViewLayoutId() and binds its ButterKnife fields; once the view
 * is inflated it runs initStateLayout, initViews and initListener, and once it is created initFragmentData
 * (after a subclass's onCreateView has handed its arguments to the presenter). lazyLoad() runs
 * whenever the created view is visible to the user (at once outside a pager).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set on attach. The cast fails if the host context is not an Activity.
     */
    protected Activity mActivity;

    /**
     * True only between onViewCreated and onDestroyView. A visibility hint outside that window
     * does not call lazyLoad.
     */
    private boolean viewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View contentView = inflater.inflate(getCreateViewLayoutId(), container, false);
        bindContentView(contentView);
        // subclasses use what initViews sets up as soon as super.onCreateView returns (LiveImGroupFragment)
        initStateLayout(contentView);
        initViews(savedInstanceState);
        initListener();
        return contentView;
    }

    /**
     * MvpFragment replaces this to bind by data binding.
     */
    void bindContentView(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only subclasses that return true from haveBus register. onDestroyView checks the same
        // method to unregister.
        if (haveBus()) {
            EventBus.getDefault().register(this);
        }
        initFragmentData();
        // Set before the visibility check so that any later setUserVisibleHint(true) also loads.
        viewCreated = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that a hint arriving after the view is gone cannot call lazyLoad on
        // views that no longer exist.
        viewCreated = false;
        if (haveBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    public abstract int getCreateViewLayoutId();

    protected boolean haveBus() {
        return false;
    }

    protected abstract void initStateLayout(View rootView);

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initFragmentData();

    protected abstract void lazyLoad();

    public abstract void showSuccessLayout();

    public abstract void showNetWorkErrorLayout();

    public abstract void showErrorLayout();

    public abstract void showNullLayout();
}
