/*
 * Read-only holder of the home screen response. With no setters or constructor, its fields can be
 * set only reflectively. Each getter returns its field as stored, so a list or string stays null
 * when the response omits it.
 */
package com.prinetra.university.hp.bean;

import java.util.List;

/**
 * The home screen data: banner ads, notices, special topics (zt), the image base URL (imgurl),
 * the volunteer page URL (zyurl) and the expert chat host (zj_ip, zj_port).
 */
public class HomeAdsAndNoticeBean {
    private List<Ads> ad;
    private List<NoticeBean> notice;
    private List<ZtBean> zt;
    private String imgurl;
    private String zyurl;
    /**
     * The host and port are both kept as strings, so a caller must parse the port before using it
     * as a number.
     */
    private String zj_ip;
    private String zj_port;

    public List<Ads> getAd() {
        return ad;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<ZtBean> getZt() {
        return zt;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getZyurl() {
        return zyurl;
    }

    public String getZj_ip() {
        return zj_ip;
    }

    public String getZj_port() {
        return zj_port;
    }

    /**
     * One notice, carrying only its text.
     */
    public static class NoticeBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * One special topic with its id, title, subtitle and image path.
     */
    public static class ZtBean {
        private String id;
        private String title;
        private String subtitle;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImg() {
            return img;
        }
    }
}
