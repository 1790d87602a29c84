/*
 * Pairs one question with its answer; the answer is its own object with text and time, and either
 * part is null when it is missing from the data.
 */
package com.prinetra.university.bean.bbs;

/**
 * A question (ly) and its answer.
 */
public class BbsDetailBean {
    private LyBean ly;
    private AnswerBean answer;

    public LyBean getLy() {
        return ly;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    /** The question: the same fields as a list item. */
    public static class LyBean extends BbsListBean.InfoBean {
    }

    public static class AnswerBean {
        private String answer;
        private String time;

        public String getAnswer() {
            return answer;
        }

        public String getTime() {
            return time;
        }
    }
}
