/*
 * Serializable with a fixed serialVersionUID, so a whole prize can travel in an Intent or Bundle;
 * fen and stock are strings and must be parsed before any arithmetic.
 */
package com.prinetra.university.bean;

import java.io.Serializable;

/**
 * A prize that can be exchanged for points (fen).
 */
public class PointPrizeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    /**
     * Kept as text; as strings "100" sorts before "20", so parse to a number before comparing
     * points.
     */
    private String fen;
    private String img;
    private String img_detail;
    private String stock;
    private String detail;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFen() {
        return fen;
    }

    public String getImg() {
        return img;
    }

    public String getImg_detail() {
        return img_detail;
    }

    public String getStock() {
        return stock;
    }

    public String getDetail() {
        return detail;
    }
}
