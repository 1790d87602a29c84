/*
 * Holds the points-gift catalogue. The payload has info, which maps the keys "1", "2" and "3" to
 * lists of gifts, and type, which maps the same keys to strings. A level's gifts and its type
 * entry are read with the getters of the same number: for the second level, call get_$2() on both.
 */
package com.prinetra.university.mine.point.bean;

import com.google.gson.annotations.SerializedName;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointPrizeBean;

import java.util.List;

/**
 * The server envelope of the points gifts: three levels of gifts (info) and the points each
 * level needs (type).
 */
public class Integral extends BaseBean<Integral.ExtraDataBean> {

    public static class ExtraDataBean {
        private InfoBean info;
        private TypeBean type;

        public InfoBean getInfo() {
            return info;
        }

        public TypeBean getType() {
            return type;
        }

        public static class InfoBean {
            /**
             * SerializedName maps the JSON keys "1" to "3" onto these fields, because those keys
             * cannot be Java field names; a missing key leaves its list null.
             */
            @SerializedName("1")
            private List<_1Bean> _$1;
            @SerializedName("2")
            private List<_1Bean> _$2;
            @SerializedName("3")
            private List<_1Bean> _$3;

            public List<_1Bean> get_$1() {
                return _$1;
            }

            public List<_1Bean> get_$2() {
                return _$2;
            }

            public List<_1Bean> get_$3() {
                return _$3;
            }

            /** A gift: the fields of a points prize. */
            public static class _1Bean extends PointPrizeBean {
            }
        }

        public static class TypeBean {
            /**
             * These are the same three keys as in InfoBean, but each holds one String, so any
             * numeric use has to parse it first.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }
        }
    }
}
