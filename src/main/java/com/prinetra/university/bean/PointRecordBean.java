package com.prinetra.university.bean;

/**
 * One points record or coupon: yhid is the coupon id, yhqtime its expiry in epoch seconds.
 */
public class PointRecordBean {
    private String title;
    private String fen;
    private String img;
    private String time;
    private String type;
    private String yhid;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date, e.g. 60
     * becomes 60000. Like every field here it is a string and must be parsed first.
     */
    private String yhqtime;

    public String getTitle() {
        return title;
    }

    public String getFen() {
        return fen;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getYhid() {
        return yhid;
    }

    public String getYhqtime() {
        return yhqtime;
    }
}
