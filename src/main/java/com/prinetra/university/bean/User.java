/*
 * User profile as a mostly read-only Serializable record. Its alibc field may hold either JSON
 * text or a parsed structure, and getAlibc turns it into a typed Alibc on each call. For a Map,
 * plainNumbers first rewrites numeric values to plain strings, so string fields such as userid do
 * not pick up a decimal form.
 */
package com.prinetra.university.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class User implements Serializable {
    /**
     * A fixed serialVersionUID keeps existing serialized User data readable after fields change,
     * as long as the changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Declared as Object so it can hold raw JSON text or a map-like structure; getAlibc handles
     * both.
     */
    private Object alibc;
    private String uid;
    private String tx;
    private String nm;
    private String jf;
    private String qd;
    private String isvip;
    private String qdjf;
    private String nickname;
    private String polyvsdk;
    private String phone;
    private String allinfo;
    private String kcid;
    /**
     * Static, so it is not part of the serialized form.
     */
    private static final String TAG = "CommentUser";
    private String vipwl;
    private String isSvip;

    public String getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(String isSvip) {
        this.isSvip = isSvip;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Parses alibc on every call, as JSON text when it is a String, otherwise through Gson's tree
     * form with numeric values written as plain text. A parse exception yields an empty
     * Alibc instead of throwing. A null alibc becomes a JSON null, which Gson parses to null,
     * so callers can still receive null.
     */
    public Alibc getAlibc() {
        try {
            Gson gson = new Gson();
            if (alibc instanceof String) {
                return gson.fromJson((String) alibc, Alibc.class);
            }
            // Round-trips through a JSON tree so Gson maps the rewritten keys onto Alibc's fields
            // by name.
            return gson.fromJson(gson.toJsonTree(plainNumbers(alibc)), Alibc.class);
        } catch (Exception e) {
            return new Alibc();
        }
    }

    /**
     * Only a top-level Map is rewritten; any other value, including null, passes through
     * unchanged, and nested maps keep their original values. For example, 123456.0 becomes
     * "123456" and 1.0E7 becomes "10000000", while non-number values are copied as they are.
     */
    private static Object plainNumbers(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        // The copy keeps the source's entry order and leaves the original map unchanged.
        Map<Object, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object v = entry.getValue();
            copy.put(entry.getKey(), v instanceof Number
                    ? new BigDecimal(v.toString()).stripTrailingZeros().toPlainString() : v);
        }
        return copy;
    }

    public void setVipwl(String vipwl) {
        this.vipwl = vipwl;
    }

    public String getVipwl() {
        return vipwl;
    }

    public String getTx() {
        return tx;
    }

    public String getNm() {
        return nm;
    }

    public String getJf() {
        return jf;
    }

    public String getQd() {
        return qd;
    }

    public String getIsvip() {
        return isvip;
    }

    public String getQdjf() {
        return qdjf;
    }

    public String getNickname() {
        return nickname;
    }

    public String getKcid() {
        return kcid;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public String getPhone() {
        return phone;
    }

    public String getAllinfo() {
        return allinfo;
    }

    public String getPolyvsdk() {
        return polyvsdk;
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * Inner, non-static class, so getAlibc can create an empty instance tied to this User on
     * failure.
     */
    public class Alibc implements Serializable {

        private static final long serialVersionUID = 1L;
        private String userid;
        private String password;

        public String getUserid() {
            return userid;
        }

        public String getPassword() {
            return password;
        }

    }
}
