/*
 * Carries an int error code that is set once in the constructor and held in a final field.
 */
package com.prinetra.university.bean.EventBusEvent;

public class IMEvent {

    private final int errCode;

    public IMEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

}
