/*
 * checkValue ignores its string and returns checkValid's result.
 */
package com.prinetra.university.callback;

public abstract class BoolChecker {
    public boolean checkValue(String s) {
        return checkValid();
    }

    public abstract boolean checkValid();
}
