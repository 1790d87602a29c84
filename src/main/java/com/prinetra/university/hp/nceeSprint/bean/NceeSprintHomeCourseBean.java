/*
 * Server envelope whose payload is a List of ExtraDataBean directly, unlike the other sprint
 * envelopes, whose payload is a single ExtraDataBean. Each entry is one course.
 */
package com.prinetra.university.hp.nceeSprint.bean;

import com.prinetra.baselibrary.bean.BaseBean;

import java.util.List;

/**
 * The server envelope of the sprint course list.
 */
public class NceeSprintHomeCourseBean extends BaseBean<List<NceeSprintHomeCourseBean.ExtraDataBean>> {

    public static class ExtraDataBean {
        private String id;
        private String title;
        private String img;
        private String laoshi;
        /**
         * A String here, while the course detail's total is an int, so it must be parsed before
         * any arithmetic.
         */
        private String total;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLaoshi() {
            return laoshi;
        }

        public String getTotal() {
            return total;
        }
    }
}
