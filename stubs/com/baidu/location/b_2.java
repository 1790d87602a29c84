// Stand-in for Baidu location, under the SDK's short names the caller uses: the location listener.
package com.baidu.location;

public abstract class b_2 {

    /** Receives a location answer. */
    public abstract void a(BDLocation location);

    /** Receives a hotspot connection message. */
    public void a(String message, int type) {
    }
}
