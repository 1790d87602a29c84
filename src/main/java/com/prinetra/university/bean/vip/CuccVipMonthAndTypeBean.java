/*
 * month is an int and defaults to 0 when never filled, so a type "1" offer with month 0 means the
 * count was missing.
 */
package com.prinetra.university.bean.vip;

import java.io.Serializable;

/**
 * A Unicom VIP offer: type "1" is by month (month months), other types a fixed plan.
 */
public class CuccVipMonthAndTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int month;
    private String type;

    public int getMonth() {
        return month;
    }

    public String getType() {
        return type;
    }
}
