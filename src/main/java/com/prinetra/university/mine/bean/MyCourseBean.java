/*
 * Holds the parsed answer for the user's courses. BaseBean carries the envelope, and its payload
 * is one ExtraDataBean: one end date shared by all entries, plus a list of InfoBean entries, one
 * per course. There are only getters, so Gson fills the fields by reflection when the body is
 * parsed into this type.
 */
package com.prinetra.university.mine.bean;

import com.prinetra.baselibrary.bean.BaseBean;

import java.util.List;

/**
 * The server envelope of the user's bought courses; edate is the end of access.
 */
public class MyCourseBean extends BaseBean<MyCourseBean.ExtraDataBean> {

    public static class ExtraDataBean {
        private String edate;
        private List<InfoBean> info;

        public String getEdate() {
            return edate;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            private String id;
            private String title;
            private String img;
            private String laoshi;
            /**
             * This is read as a JSON number, and it stays 0 when the key is missing.
             */
            private int total;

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

            public int getTotal() {
                return total;
            }
        }
    }
}
