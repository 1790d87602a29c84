/*
 * Server envelope whose payload nests the teacher list that TeacherAdapter displays, the intro
 * video's id and the share url. Every getter returns its field as stored, so a missing part is
 * null.
 */
package com.prinetra.university.hp.nceeSprint.bean;

import com.prinetra.baselibrary.bean.BaseBean;

import java.util.List;

/**
 * The server envelope of the sprint home: teachers, the intro video and the share url.
 */
public class NceeSprintHomeBean extends BaseBean<NceeSprintHomeBean.ExtraDataBean> {

    public static class ExtraDataBean {
        /**
         * May be null when the response omits it; TeacherAdapter's getCount treats null as zero
         * cells.
         */
        private List<InfoBean> info;
        private VideoBean video;
        private String url;

        public List<InfoBean> getInfo() {
            return info;
        }

        public VideoBean getVideo() {
            return video;
        }

        public String getUrl() {
            return url;
        }

        /**
         * A teacher of the sprint courses.
         */
        public static class InfoBean {
            private String name;
            /**
             * A relative path; TeacherAdapter prefixes it with IMAGE_URL_PREFIX before loading.
             */
            private String head;
            private String content;

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getContent() {
                return content;
            }
        }

        public static class VideoBean {
            /**
             * The only value kept for the intro video.
             */
            private String vid;

            public String getVid() {
                return vid;
            }
        }
    }
}
