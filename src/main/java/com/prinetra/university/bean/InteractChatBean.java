/*
 * One chat message, either a question or an answer (isAnswer), with id, timestamp, answer text, kw
 * and a list of related questions.
 */
package com.prinetra.university.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InteractChatBean implements Serializable {
    /**
     * The sole constructor always overwrites this -1 default.
     */
    private long id = -1;
    private boolean isAnswer;
    private String kw;
    private String answer;
    private long timeStamp;
    /**
     * No constructor argument or setter fills this list; callers add to the live list returned by
     * getQuestions.
     */
    private List<String> questions = new ArrayList<>();


    /**
     * Argument order differs from field order, and answer comes before kw; both are Strings, so
     * swapping them still compiles.
     */
    public InteractChatBean(long id, long timeStamp, boolean isAnswer, String answer, String kw) {

        this.id = id;
        this.timeStamp = timeStamp;
        this.isAnswer = isAnswer;
        this.answer = answer;
        this.kw = kw;
    }

    public long getId() {
        return id;
    }

    public long getTimeStamp() {
        return timeStamp;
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
}
