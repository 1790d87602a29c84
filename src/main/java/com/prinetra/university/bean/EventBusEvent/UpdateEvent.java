/*
 * Wraps one Update for the bus; the reference passed in is kept as is, so subscribers get that
 * same object.
 */
package com.prinetra.university.bean.EventBusEvent;

import com.prinetra.university.find.bean.Update;

/**
 * Carries a post whose state (likes, comments, collect) changed.
 */
public class UpdateEvent {
    private Update update;

    public UpdateEvent(Update update) {
        this.update = update;
    }

    public Update getUpdate() {
        return update;
    }
}
