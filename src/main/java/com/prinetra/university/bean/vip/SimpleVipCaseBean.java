/*
 * Wraps a list of case summaries; each InfoBean is Serializable, so a chosen item can travel to
 * the next screen, while SimpleVipCaseDetailBean carries the longer fields.
 */
package com.prinetra.university.bean.vip;

import java.io.Serializable;
import java.util.List;

public class SimpleVipCaseBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape.
     */
    public static class InfoBean implements Serializable {
        private String id;
        private String name;
        private String kq;
        private String college;
        private String headimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKq() {
            return kq;
        }

        public String getCollege() {
            return college;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
