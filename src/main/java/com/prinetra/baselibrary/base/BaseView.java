/*
 * The smallest view contract. BaseAcitvity and MvpFragment already have a matching toast(String).
 */
package com.prinetra.baselibrary.base;

/**
 * The screen side of a presenter: every view can show a short message.
 */
public interface BaseView {

    void toast(String msg);
}
