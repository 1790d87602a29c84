/*
 * The detail form of a case: a single InfoBean under info rather than a list, with title, texts
 * and two image paths.
 */
package com.prinetra.university.bean.vip;

public class SimpleVipCaseDetailBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String title;
        private String name;
        private String college;
        private String middleschool;
        private String feeling;
        /**
         * img1 and img2 are two fixed slots, not a list, so a third image has no place; either may
         * be null when it is not filled.
         */
        private String img1;
        private String img2;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getCollege() {
            return college;
        }

        public String getMiddleschool() {
            return middleschool;
        }

        public String getFeeling() {
            return feeling;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }
    }
}
