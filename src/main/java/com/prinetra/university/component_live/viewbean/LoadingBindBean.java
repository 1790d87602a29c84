/*
 * Keeps one mutable LOADSTATUS for a list's loading row, starting at IDLE; callers replace it
 * through the setter, and the enum's three values are the only states it can hold.
 */
package com.prinetra.university.component_live.viewbean;

/**
 * The "load earlier messages" row of the chat list.
 */
public class LoadingBindBean {
    private LOADSTATUS loadstatus = LOADSTATUS.IDLE;

    public LOADSTATUS getLoadstatus() {
        return loadstatus;
    }

    public void setLoadstatus(LOADSTATUS loadstatus) {
        this.loadstatus = loadstatus;
    }

    public enum LOADSTATUS {
        IDLE, LOADING, NOMORE
    }
}
