/*
 * Single-method callback that hands one string result back to its caller.
 */
package com.prinetra.university.common_work.interfaces;

public interface StringCallback {
    void onResult(String title);
}
