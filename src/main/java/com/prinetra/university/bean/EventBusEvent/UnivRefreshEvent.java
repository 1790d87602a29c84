/*
 * Immutable event: the recruit flag is fixed in the constructor and only read back by subscribers
 * through isRecruit.
 */
package com.prinetra.university.bean.EventBusEvent;

/**
 * Asks the university detail pages to reload, in recruit-plan mode or not.
 */
public class UnivRefreshEvent {
    private boolean recruit;

    public UnivRefreshEvent(boolean recruit) {
        this.recruit = recruit;
    }

    public boolean isRecruit() {
        return recruit;
    }
}
