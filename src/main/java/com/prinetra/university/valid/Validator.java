/*
 * One condition in a chain: isSatisfied tests it, and handleFailure acts when it is unmet.
 */
package com.prinetra.university.valid;

/**
 * @describe 验证
 */

public interface Validator {

    boolean isSatisfied();

    void handleFailure();
}
