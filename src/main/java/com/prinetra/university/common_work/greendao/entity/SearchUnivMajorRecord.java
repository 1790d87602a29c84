/*
 * One history row. The id the database assigns orders the history, a larger id meaning a later
 * search. SearchUnivMajorRecordManager deletes a keyword and inserts it again to move it to the
 * front.
 */
package com.prinetra.university.common_work.greendao.entity;

/**
 * A keyword searched on the university/major search screen.
 */
public class SearchUnivMajorRecord {

    private Long recordId;
    private String keyword;

    public SearchUnivMajorRecord(Long recordId, String keyword) {
        this.recordId = recordId;
        this.keyword = keyword;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
