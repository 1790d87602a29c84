/*
 * Deferred action that ValidChain.runCallbacks runs once no validators remain.
 */
package com.prinetra.university.valid;

public interface ValidCallback {

    void onFinish();

}
