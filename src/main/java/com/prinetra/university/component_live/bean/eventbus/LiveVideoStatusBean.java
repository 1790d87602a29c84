/*
 * An immutable event: the constructor fixes the status, and subscribers read it through getStatus
 * as one of the four enum values.
 */
package com.prinetra.university.component_live.bean.eventbus;

/**
 * Posted when the live video state changes.
 */
public class LiveVideoStatusBean {
    private STATUS status;

    public LiveVideoStatusBean(STATUS status) {
        this.status = status;
    }

    public STATUS getStatus() {
        return status;
    }

    public enum STATUS {
        START, COMPLETE, ANSWERLINK, LIVECLOSE
    }
}
