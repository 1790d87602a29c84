/*
 * Gives every screen one start-up sequence and shared helpers. onCreate calls initContentView,
 * which MvpActivity overrides to create its presenter first, and then the subclass hooks. Every
 * subclass must also supply the four show*Layout state switches. The navigation helpers all lead
 * into the three-argument gotoActivity or gotoActivityForResult.
 */
package com.prinetra.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prinetra.baselibrary.utils.KeyboardUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Screen base: sets the layout from getLayoutId(), binds the ButterKnife fields, then runs
 * initStateLayout, initViews, initListener and initData in that order.
 */
public abstract class BaseAcitvity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to exist before initStateLayout and initViews, which look up views.
        // initData runs last, after initListener, so listeners are in place before loading starts.
        initContentView();
        initStateLayout();
        initViews(savedInstanceState);
        initListener();
        initData();
    }

    /**
     * MvpActivity replaces this to create its presenter and to bind by data binding.
     */
    void initContentView() {
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife finds the annotated fields in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initStateLayout();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListener();

    public abstract void initData();

    public abstract void showSuccessLayout();

    public abstract void showNetWorkErrorLayout();

    public abstract void showErrorLayout();

    public abstract void showNullLayout();

    /**
     * Returns the activity itself as a Context. MvpFragment's method of the same name returns its
     * host instead.
     */
    public Context getThisActivity() {
        return this;
    }

    public void toast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    public void toast(int resId) {
        ToastUtils.showShortToast(resId);
    }

    /**
     * Closes the screen after hiding the soft keyboard, so it does not stay up over the previous one.
     */
    public void finishPost() {
        KeyboardUtils.hideSoftInput(this);
        // The keyboard is hidden before finish, while the window and its focused view still exist.
        finish();
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, false);
    }

    public void gotoActivity(Class<?> clazz, boolean finish) {
        gotoActivity(clazz, finish, null);
    }

    /**
     * Extras are optional. With finish true this screen closes right after it starts the next one,
     * so pressing back skips it.
     */
    public void gotoActivity(Class<?> clazz, boolean finish, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    public void gotoActivityForResult(Class<?> clazz, int requestCode) {
        gotoActivityForResult(clazz, requestCode, null);
    }

    /**
     * The result comes back to this activity's onActivityResult under requestCode.
     */
    public void gotoActivityForResult(Class<?> clazz, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
