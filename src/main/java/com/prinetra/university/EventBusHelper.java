/*
 * Wraps the default EventBus of org.simple.eventbus behind one shared instance; register and
 * unregister only forward to it, so every register needs a matching unregister.
 */
package com.prinetra.university;

import org.simple.eventbus.EventBus;

/**
 * Registers screens with the app's event bus, so their @Subscriber methods receive posted events.
 */
public class EventBusHelper {

    private static final EventBusHelper instance = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
