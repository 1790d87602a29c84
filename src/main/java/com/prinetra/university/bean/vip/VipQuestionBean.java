/*
 * One question with its answer text, both read-only strings, null when not filled.
 */
package com.prinetra.university.bean.vip;

public class VipQuestionBean {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
