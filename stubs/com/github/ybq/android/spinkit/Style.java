/*
 * Stand-in for SpinKit (com.github.ybq.android.spinkit): the kinds of spinner.
 */
package com.github.ybq.android.spinkit;

public enum Style {
    /** Twelve dots in a ring, lighting up one after another. */
    CIRCLE
}
