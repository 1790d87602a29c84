/*
 * Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber method runs on.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /** The main thread. */
    MAIN,
    /** The thread that posts. */
    POST,
    /** A background thread. */
    ASYNC
}
