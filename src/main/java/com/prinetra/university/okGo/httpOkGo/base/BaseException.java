/*
 * A checked exception that keeps the code as a separate string beside the message. Callers branch
 * on getCode() and show getErrorMessage(), which returns the message unchanged.
 */
package com.prinetra.university.okGo.httpOkGo.base;

/**
 * A request the server answered with a code other than "200", or a failure the app reports the
 * same way. The code is the server's (e.g. "9001" when the login has expired) or the app's own
 * ("100001" and up).
 */
public class BaseException extends Exception {
    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
