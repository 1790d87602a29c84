/*
 * Serializable with a fixed serialVersionUID, so it can travel in a Bundle to the next screen; all
 * three values are strings and read-only here.
 */
package com.prinetra.university.bean.vip;

import java.io.Serializable;

/**
 * The order ids a Unicom SMS code request returns; the pay request sends them back.
 */
public class CuccGetVerifyBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderId;
    private String cpOrderId;
    private String time;

    public String getOrderId() {
        return orderId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getTime() {
        return time;
    }
}
