/*
 * Read-only holder filled by Gson; every value stays a string as the server sends it, including
 * timestamp.
 */
package com.prinetra.university.bean.vip;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay order the server signs for the app.
 */
public class WechatPayBean {
    /**
     * Parsed but without a getter in this class.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Java cannot name a field package, so Gson maps the JSON key "package" onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
