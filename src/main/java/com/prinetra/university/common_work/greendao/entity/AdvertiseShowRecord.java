/*
 * Holds one row of the advertisement history: an id the database assigns and the day as text, so
 * AdvertiseShowRecordManager can tell by plain string equality whether a day already has a row.
 */
package com.prinetra.university.common_work.greendao.entity;

/**
 * A day (yyyy-MM-dd) on which the start-up advertisement was shown.
 */
public class AdvertiseShowRecord {

    private Long recordId;
    private String showDate;

    public AdvertiseShowRecord(Long recordId, String showDate) {
        this.recordId = recordId;
        this.showDate = showDate;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }
}
