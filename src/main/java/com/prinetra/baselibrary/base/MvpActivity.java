/*
 * Extends BaseAcitvity's start-up so the presenter exists before any view hook runs, and adds
 * optional event bus registration and keyboard tracking. onDestroy undoes what initContentView set
 * up, in reverse: it removes the keyboard listener, unregisters from the bus, detaches the
 * presenter, then runs the base teardown. Keyboard changes flow from a global-layout listener on
 * the decor view to keyboardStatus.
 */
package com.prinetra.baselibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import org.simple.eventbus.EventBus;

/**
 * Screen base with a presenter. Before the layout is set, the presenter from initPresenter() is
 * created and attached to this screen; it is detached in onDestroy. With isBinding() the subclass
 * sets the layout itself in setContentViewByBinding(), otherwise the layout is bound by ButterKnife.
 */
public abstract class MvpActivity<V, P extends BasePresent<V>> extends BaseAcitvity {

    protected P presenter;
    /**
     * Set to this at the start of initContentView.
     */
    protected Activity activity;

    /**
     * Kept so onDestroy can remove exactly the listener that was added. It stays null when
     * keyboard tracking is off.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    void initContentView() {
        activity = this;
        // Created before the layout so that initViews and later hooks can reach it. initPresenter
        // may return null for a screen without a presenter.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        if (isBinding()) {
            setContentViewByBinding(getLayoutId());
        } else {
            super.initContentView();
        }
        // Registered after the layout is set, so no bus event arrives before the views exist.
        if (haveBus()) {
            EventBus.getDefault().register(this);
        }
        if (haveListenerForKey()) {
            listenKeyboard();
        }
    }

    protected abstract P initPresenter();

    protected boolean isBinding() {
        return false;
    }

    /**
     * Sets the layout by data binding; subclasses that bind override it.
     */
    protected void setContentViewByBinding(int layoutId) {
        setContentView(layoutId);
    }

    protected boolean haveBus() {
        return false;
    }

    protected boolean haveListenerForKey() {
        return false;
    }

    /**
     * Told when the soft keyboard opens or closes (with haveListenerForKey()); the fragments of
     * this screen are told too.
     */
    protected void keyboardStatus(boolean isOpen, int keyboardHeight) {
        // An override that skips super stops the MvpFragment children from being told.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MvpFragment) {
                ((MvpFragment<?, ?>) fragment).keyboardStatus(isOpen, keyboardHeight);
            }
        }
    }

    private void listenKeyboard() {
        final View decorView = getWindow().getDecorView();
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last known state, starting as closed, so keyboardStatus fires only on a change and
            // not on every layout pass.
            private boolean open;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int screenHeight = decorView.getRootView().getHeight();
                // Height of the part below the visible frame, e.g. a 2000 px screen whose visible
                // frame ends at 1200 gives 800. That is above 2000 / 4 = 500, so the keyboard
                // counts as open.
                int keyboardHeight = screenHeight - visible.bottom;
                // More than a quarter of the screen covered counts as the keyboard being up.
                boolean nowOpen = keyboardHeight > screenHeight / 4;
                if (nowOpen != open) {
                    open = nowOpen;
                    // When the keyboard closes, the height is reported as 0.
                    keyboardStatus(nowOpen, nowOpen ? keyboardHeight : 0);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * An intent for the main screen's implicit action, kept inside this app.
     */
    public Intent getToMainIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        return intent;
    }

    /**
     * Empty here; subclasses that show progress override it.
     */
    public void hideProgress() {
    }

    @Override
    protected void onDestroy() {
        // Removed first so that no layout callback reaches keyboardStatus while the screen is
        // being torn down.
        if (keyboardListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        if (haveBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
