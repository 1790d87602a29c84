/*
 * Single-method callback fired with no arguments to signal an advertise event.
 */
package com.prinetra.university.common_work.interfaces;

public interface AdvertiseCallback {
    void onAdvertise();
}
