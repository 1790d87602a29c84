/*
 * Carries one MsgCount given at construction. The reference is final, but the MsgCount object is
 * shared with whoever created the event.
 */
package com.prinetra.university.bean.EventBusEvent;

import com.prinetra.university.mine.bean.MsgCount;

public class MsgTipEvent {

    private final MsgCount msgCount;

    public MsgTipEvent(MsgCount msgCount) {
        this.msgCount = msgCount;
    }

    public MsgCount getMsgCount() {
        return msgCount;
    }
}
