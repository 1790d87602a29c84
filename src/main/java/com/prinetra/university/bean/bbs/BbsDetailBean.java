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

    public static class LyBean {
        private String nickname;
        private String head;
        private String kq;
        private String wl;
        private String question;
        private String time;
        private String click;
        private String issolve;

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public String getKq() {
            return kq;
        }

        public String getWl() {
            return wl;
        }

        public String getQuestion() {
            return question;
        }

        public String getTime() {
            return time;
        }

        public String getClick() {
            return click;
        }

        public String getIssolve() {
            return issolve;
        }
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
