/*
 * Typed server envelope for a sprint course detail. BaseBean's payload is ExtraDataBean, which
 * nests the course info, the teacher's avatar, the chapter list and the user's state. Everything
 * is read-only except each chapter's blue flag. That flag is the only value callers change,
 * through setBlue, to mark the chapter being played.
 */
package com.prinetra.university.hp.nceeSprint.bean;

import com.prinetra.baselibrary.bean.BaseBean;

import java.util.List;

/**
 * The server envelope of a sprint course: its info, teacher, chapter list and the user's state
 * (iszan/issc "1" when liked/collected, wan the chapters finished, edate the end of access).
 */
public class NceeSprintCourseDetailBean extends BaseBean<NceeSprintCourseDetailBean.ExtraDataBean> {

    public static class ExtraDataBean {
        private InfoBean info;
        private LaoshiBean laoshi;
        private List<ListBean> list;
        /**
         * iszan and issc are compared against "1"; any other value, including null when absent,
         * counts as not liked or not collected.
         */
        private String iszan;
        private String issc;
        private String edate;
        /**
         * A primitive float, so it reads 0 when the response omits it, rather than null.
         */
        private float wan;

        public InfoBean getInfo() {
            return info;
        }

        public LaoshiBean getLaoshi() {
            return laoshi;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getIszan() {
            return iszan;
        }

        public String getIssc() {
            return issc;
        }

        public String getEdate() {
            return edate;
        }

        public float getWan() {
            return wan;
        }

        public static class InfoBean {
            private String title;
            private String content;
            private String liulan;
            /**
             * These are primitive ints, so a missing value reads as 0 and cannot be told apart
             * from a real zero.
             */
            private int sc;
            private int zc;
            private int total;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLiulan() {
                return liulan;
            }

            public int getSc() {
                return sc;
            }

            public int getZc() {
                return zc;
            }

            public int getTotal() {
                return total;
            }
        }

        public static class LaoshiBean {
            private String head;

            public String getHead() {
                return head;
            }
        }

        /**
         * One chapter. All its values are strings, so tlen and sort must be parsed before any
         * arithmetic or numeric ordering.
         */
        public static class ListBean {
            private String id;
            private String sort;
            private String title;
            private String tlen;
            private String vid;
            /**
             * Defaults to false, so a freshly loaded list has no chapter highlighted unless the
             * data sets it.
             */
            private boolean blue;

            public String getId() {
                return id;
            }

            public String getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getTlen() {
                return tlen;
            }

            public String getVid() {
                return vid;
            }

            /**
             * Nothing here keeps only one chapter true; whoever sets a new chapter also has to
             * clear the previous one.
             */
            public void setBlue(boolean blue) {
                this.blue = blue;
            }

            /**
             * Whether the chapter is the one playing (drawn highlighted).
             */
            public boolean getBlue() {
                return blue;
            }
        }
    }
}
