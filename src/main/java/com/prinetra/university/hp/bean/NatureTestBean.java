/*
 * Holds one test question with its position and its answer, stored as an int where -1 means
 * unanswered, 1 yes and 0 no.
 */
package com.prinetra.university.hp.bean;

import java.io.Serializable;

public class NatureTestBean implements Serializable {

    private int testPos;
    private String testContent;
    private int answer = -1;

    public NatureTestBean(int testPos, String testContent) {
        this.testPos = testPos;
        this.testContent = testContent;
    }

    public int getTestPos() {
        return testPos;
    }

    public String getTestContent() {
        return testContent;
    }

    public int getAnswer() {
        return answer;
    }

    /**
     * Any int is accepted; a value such as 2 makes isYes, isNo and hasAnswer all return false.
     */
    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setAnswer(boolean yes) {
        setAnswer(yes ? 1 : 0);
    }

    public boolean isYes() {
        return answer == 1;
    }

    public boolean isNo() {
        return answer == 0;
    }

    public boolean hasAnswer() {
        return answer == 0 || answer == 1;
    }

}
