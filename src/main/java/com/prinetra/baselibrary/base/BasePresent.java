/*
 * Keeps the one screen that a presenter drives. attach sets it and detach clears it to null.
 */
package com.prinetra.baselibrary.base;

/**
 * Presenter base. The screen attaches itself as the view when it creates the presenter and detaches
 * when it is destroyed.
 */
public abstract class BasePresent<V> {

    protected V view;

    @SuppressWarnings("unchecked")
    public void attach(Object view) {
        // Unchecked cast: a screen that is not a V fails only when view is first used as one.
        this.view = (V) view;
    }

    public void detach() {
        this.view = null;
    }
}
