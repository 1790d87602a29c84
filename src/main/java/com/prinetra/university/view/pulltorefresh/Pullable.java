package com.prinetra.university.view.pulltorefresh;

/**
 * Content of a PullToRefreshLayout: tells whether it is at its top (may be pulled down) or at its
 * bottom (may be pulled up).
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
