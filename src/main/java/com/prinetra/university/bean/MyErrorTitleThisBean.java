/*
 * Wraps a list of ListBean rows, each with a pid, name, nandu, nums and addtime, all kept as
 * strings.
 */
package com.prinetra.university.bean;

import java.util.List;

public class MyErrorTitleThisBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pid;
        private String name;
        private String nandu;
        /**
         * nums and addtime are plain text, so a caller that needs a number or a time parses them
         * and must handle text that does not parse.
         */
        private String nums;
        private String addtime;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getNandu() {
            return nandu;
        }

        public String getNums() {
            return nums;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
