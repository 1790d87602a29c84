/*
 * Holds the parsed list of the user's volunteer tables. The BaseBean payload is a JSON array, and
 * each element becomes one ExtraDataBean with the strings id, name, time, kf and wl. The fields
 * have only getters and are filled by Gson.
 */
package com.prinetra.university.mine.bean;

import com.prinetra.baselibrary.bean.BaseBean;

import java.util.List;

/**
 * The server envelope of the user's volunteer tables.
 */
public class ReportTable extends BaseBean<List<ReportTable.ExtraDataBean>> {

    public static class ExtraDataBean {
        private String id;
        private String name;
        private String time;
        private String kf;
        private String wl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getKf() {
            return kf;
        }

        public String getWl() {
            return wl;
        }
    }
}
