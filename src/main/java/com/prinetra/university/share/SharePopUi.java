/*
 * Declares a single constant, NONE, with no fields or methods.
 */
package com.prinetra.university.share;

/**
 * What the share panel offers besides the share targets; NONE offers only the targets.
 */
public enum SharePopUi {
    NONE
}
