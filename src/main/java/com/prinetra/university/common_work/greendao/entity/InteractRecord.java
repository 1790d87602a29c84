/*
 * A plain holder for one chat line. InteractRecordDao fills it from a database row, or
 * InteractRecordManager fills it before an insert. The record id stays null until the insert
 * assigns one.
 */
package com.prinetra.university.common_work.greendao.entity;

import java.util.List;

/**
 * One line of a user's Q&A assistant chat: the user's question or the assistant's answer with its
 * keyword and suggested questions. The timestamp is in seconds.
 */
public class InteractRecord {

    private Long recordId;
    private String uid;
    private long timestamp;
    /**
     * Stored as 1 or 0 in the IS_ANSWER column; true marks a line from the assistant rather than
     * from the user.
     */
    private boolean isAnswer;
    private String answer;
    private String kw;
    /**
     * Kept in the database as a single JSON array text, so every read rebuilds the list as a new
     * object. Changes made to this list reach the database only through a later insert or update.
     */
    private List<String> questions;

    public InteractRecord(Long recordId, String uid, long timestamp, boolean isAnswer, String answer, String kw,
            List<String> questions) {
        this.recordId = recordId;
        this.uid = uid;
        this.timestamp = timestamp;
        this.isAnswer = isAnswer;
        this.answer = answer;
        this.kw = kw;
        this.questions = questions;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getUid() {
        return uid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getKw() {
        return kw;
    }

    public List<String> getQuestions() {
        return questions;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Named setIsAnswer because setAnswer already sets the answer text; the DAO calls it when it
     * refreshes an entity from a cursor.
     */
    public void setIsAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public void setQuestions(List<String> questions) {
        this.questions = questions;
    }
}
