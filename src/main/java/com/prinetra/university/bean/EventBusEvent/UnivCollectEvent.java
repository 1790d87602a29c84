/*
 * Carries one boolean collected state, set in the constructor and read back with isCollected.
 */
package com.prinetra.university.bean.EventBusEvent;

public class UnivCollectEvent {

    private boolean isCollected;

    public UnivCollectEvent(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean isCollected() {
        return isCollected;
    }
}
