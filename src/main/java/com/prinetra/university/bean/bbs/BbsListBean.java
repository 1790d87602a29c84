/*
 * Wraps the list of questions. Each InfoBean is Serializable, so one item can be handed whole to
 * another screen, and the question type of BbsDetailBean reuses its fields by subclassing.
 */
package com.prinetra.university.bean.bbs;

import java.io.Serializable;
import java.util.List;

public class BbsListBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
     * removing a field makes older serialized copies unreadable.
     */
    public static class InfoBean implements Serializable {
        private String id;
        private String nickname;
        private String head;
        private String kq;
        private String wl;
        private String question;
        private String time;
        private String click;
        private String issolve;

        public String getId() {
            return id;
        }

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
}
