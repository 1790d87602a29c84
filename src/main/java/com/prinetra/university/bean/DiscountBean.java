/*
 * Serializable holder of three string values, id, yh and fen; nothing here assigns them, so they
 * stay null unless deserialization or other code fills them.
 */
package com.prinetra.university.bean;

import java.io.Serializable;

public class DiscountBean implements Serializable {
    private String id;
    private String yh;
    private String fen;

    public String getId() {
        return id;
    }

    public String getFen() {
        return fen;
    }

    public String getYh() {
        return yh;
    }
}
