/*
 * Holds the user's gift-exchange history. The payload is one ExtraDataBean whose info list has one
 * InfoBean per exchange, with its title, img, fen and time as strings. There are only getters, so
 * Gson fills the fields when the body is parsed into this type.
 */
package com.prinetra.university.mine.point.bean;

import com.prinetra.baselibrary.bean.BaseBean;

import java.util.List;

/**
 * The server envelope of the user's gift exchanges.
 */
public class RecordsGift extends BaseBean<RecordsGift.ExtraDataBean> {

    public static class ExtraDataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            private String title;
            private String img;
            private String fen;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getFen() {
                return fen;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
