// Stand-in for Baidu location, under the SDK's short member names the caller uses: a location answer. This one
// says that no location was found: t() (the type) is 62, none of the success types 61 (GPS) and 161 (network);
// every other value is empty.
package com.baidu.location;

public class BDLocation {

    /** Location type. */
    public int t() {
        return 62;
    }

    /** Time. */
    public String j() {
        return null;
    }

    /** Latitude. */
    public double k() {
        return 0;
    }

    /** Longitude. */
    public double l() {
        return 0;
    }

    /** Altitude. */
    public double m() {
        return 0;
    }

    /** Speed. */
    public float n() {
        return 0;
    }

    /** Radius. */
    public float o() {
        return 0;
    }

    /** Satellites. */
    public int v() {
        return 0;
    }

    /** Direction. */
    public float x() {
        return 0;
    }

    /** Address. */
    public String B() {
        return null;
    }

    /** City. */
    public String C() {
        return null;
    }

    public String D() {
        return null;
    }

    /** Network operator. */
    public int U() {
        return 0;
    }
}
