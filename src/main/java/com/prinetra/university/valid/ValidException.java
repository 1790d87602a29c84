/*
 * Unchecked error that ValidDispatcher.next throws while the current validator is unmet.
 */
package com.prinetra.university.valid;

public class ValidException extends RuntimeException {
    public ValidException() {
        super();
    }

    public ValidException(String message) {
        super(message);
    }
}
