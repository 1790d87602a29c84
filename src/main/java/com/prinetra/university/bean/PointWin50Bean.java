/*
 * Mutable Serializable holder of dongtaiCount, max and max_id, all strings with getters and
 * setters.
 */
package com.prinetra.university.bean;

import java.io.Serializable;

public class PointWin50Bean implements Serializable {

    private String dongtaiCount;
    private String max;
    private String max_id;

    public String getDongtaiCount() {
        return dongtaiCount;
    }

    public void setDongtaiCount(String dongtaiCount) {
        this.dongtaiCount = dongtaiCount;
    }

    public String getMax_id() {
        return max_id;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
