// Stand-in for Baidu location, under the SDK's short member names the caller uses: the options of a location
// request. No location is ever found, so the options change nothing and are not kept.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    /** Location mode. */
    public void a(LocationMode mode) {
    }

    /** Coordinate type, e.g. "bd09ll". */
    public void a(String coordinateType) {
    }

    /** Interval between requests in milliseconds. */
    public void a(int scanSpanMillis) {
    }

    // What the answer should include (address, GPS, descriptions and the like).
    public void a(boolean on) {
    }

    public void b(boolean on) {
    }

    public void c(boolean on) {
    }

    public void e(boolean on) {
    }

    public void g(boolean on) {
    }

    public void i(boolean on) {
    }

    public void j(boolean on) {
    }

    public void k(boolean on) {
    }
}
