/*
 * Holds one live channel's settings as read from a JSON object: identity, stream addresses, advert
 * settings, signatures and report settings. fromJSONObject reads each key with a default, so a
 * missing key never throws. It turns the Y/N flags into booleans and passes every value to the
 * constructor. Every field except isStart is final, so the object does not change after parsing.
 * isStart is the only mutable flag, and getAdvertType converts the stored advert text into the
 * enum on each call.
 */
package com.easefun.polyvsdk.vo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import org.json.JSONObject;

public class PolyvChannelVO {
    // 广告类型
    public enum AdvertType {
        /**
         * getAdvertType maps any text other than NONE, IMAGE or FLV to NONE, including empty text.
         */
        NONE, IMAGE, FLV // 无广告，图片广告，flv广告
    }

    private final int ts; // 频道信息
    private final String sign;

    private final int channelId;
    private final String userId;
    private final String name; // 频道名称
    private final String description;
    private final String url;
    private final String stream;

    /**
     * Kept as the raw JSON text; getAdvertType converts it when it is read, so an unknown value is
     * stored unchanged.
     */
    private final String advertType;
    private final int advertDuration;
    private final int advertWidth;
    private final int advertHeight;
    private final String advertImage;
    private final String advertFlvUrl;
    private final String advertHref;

    /**
     * Four playlist addresses, each read from its own key and left empty when that key is absent.
     */
    private final String m3u8Url;
    private final String m3u8Url1;
    private final String m3u8Url2;
    private final String m3u8Url3;

    private final int currentTimeSecs;
    private final String streamSign;
    private final String cameraSign;

    /**
     * Each flag is true only when its JSON value is exactly the text Y; any other value or a
     * missing key gives false.
     */
    private final boolean isNgbEnabled;
    private final boolean isUrlProtected;
    private final String ngbUrl;
    private final String bakUrl;

    private final long currentTimeMillis;

    /**
     * Defaults to 6 when the JSON has no reportFreq key.
     */
    private final int reportFreq;
    private final String headAdvertShowUrl;
    private final String headAdvertClicUrl;
    private final String stopAdvertShowUrl;
    private final String stopAdvertClicUrl;

    /**
     * The only state not taken from JSON. It starts false and changes only through setStart.
     */
    private boolean isStart = false;// 是否启动

    /**
     * Stores each argument as given, with no checks or defaults; fromJSONObject supplies the
     * defaults.
     */
    public PolyvChannelVO(int ts, String sign, int channelId, String userId, String name,
                          String description, String url, String stream, String advertType,
                          int advertDuration, int advertWidth, int advertHeight, String advertImage,
                          String advertFlvUrl, String advertHref, String m3u8Url, String m3u8Url1,
                          String m3u8Url2, String m3u8Url3, int currentTimeSecs, String streamSign,
                          String cameraSign, boolean isNgbEnabled, boolean isUrlProtected,
                          String ngbUrl, String bakUrl, long currentTimeMillis, int reportFreq,
                          String headAdvertShowUrl, String headAdvertClicUrl, String stopAdvertShowUrl,
                          String stopAdvertClicUrl) {
        super();
        this.ts = ts;
        this.sign = sign;
        this.channelId = channelId;
        this.userId = userId;
        this.name = name;
        this.description = description;
        this.url = url;
        this.stream = stream;
        this.advertType = advertType;
        this.advertDuration = advertDuration;
        this.advertWidth = advertWidth;
        this.advertHeight = advertHeight;
        this.advertImage = advertImage;
        this.advertFlvUrl = advertFlvUrl;
        this.advertHref = advertHref;
        this.m3u8Url = m3u8Url;
        this.m3u8Url1 = m3u8Url1;
        this.m3u8Url2 = m3u8Url2;
        this.m3u8Url3 = m3u8Url3;
        this.currentTimeSecs = currentTimeSecs;
        this.streamSign = streamSign;
        this.cameraSign = cameraSign;
        this.isNgbEnabled = isNgbEnabled;
        this.isUrlProtected = isUrlProtected;
        this.ngbUrl = ngbUrl;
        this.bakUrl = bakUrl;
        this.currentTimeMillis = currentTimeMillis;
        this.reportFreq = reportFreq;
        this.headAdvertShowUrl = headAdvertShowUrl;
        this.headAdvertClicUrl = headAdvertClicUrl;
        this.stopAdvertShowUrl = stopAdvertShowUrl;
        this.stopAdvertClicUrl = stopAdvertClicUrl;
    }

    /**
     * Returns null when given null. Otherwise it always builds a channel: missing strings become
     * empty text, missing numbers become 0 (reportFreq becomes 6) and missing flags become false.
     * optInt and optString coerce values of the wrong type or fall back to the default, so parsing
     * does not throw.
     */
    public static PolyvChannelVO fromJSONObject(@NonNull JSONObject jsonObject) {
        if(jsonObject ==null){
            return null;
        }
        int ts = jsonObject.optInt("ts", 0);
        String sign = jsonObject.optString("sign", "");

        int channelId = jsonObject.optInt("channelId", 0);
        String userId = jsonObject.optString("userId", "");
        String name = jsonObject.optString("name", "");
        String description = jsonObject.optString("description", "");
        String url = jsonObject.optString("url", "");
        String stream = jsonObject.optString("stream", "");

        String advertType = jsonObject.optString("advertType", "");
        int fvDuration = jsonObject.optInt("advertDuration", 0);
        int advertWidth = jsonObject.optInt("advertWidth", 0);
        int advertHeight = jsonObject.optInt("advertHeight", 0);

        String advertImage = jsonObject.optString("advertImage", "");
        String advertFlvUrl = jsonObject.optString("advertFlvUrl", "");
        String advertHref = jsonObject.optString("advertHref", "");

        String m3u8Url = jsonObject.optString("m3u8Url", "");
        String m3u8Url1 = jsonObject.optString("m3u8Url1", "");
        String m3u8Url2 = jsonObject.optString("m3u8Url2", "");
        String m3u8Url3 = jsonObject.optString("m3u8Url3", "");

        int currentTimeSecs = jsonObject.optInt("currentTimeSecs", 0);

        String streamSign = jsonObject.optString("streamSign", "");
        String cameraSign = jsonObject.optString("cameraSign", "");

        // optString yields the value's text form, so a JSON true becomes "true" and gives false;
        // only "Y" gives true.
        boolean isNgbEnabled = "Y".equals(jsonObject.optString("isNgbEnabled", "N"));
        boolean isUrlProtected = "Y".equals(jsonObject.optString("isUrlProtected", "N"));
        String ngbUrl = jsonObject.optString("ngbUrl", "");
        String bakUrl = jsonObject.optString("bakUrl", "");

        long currentTimeMillis = jsonObject.optLong("currentTimeMillis", 0);
        int reportFreq = jsonObject.optInt("reportFreq", 6);
        String headAdvertShowUrl = jsonObject.optString("headAdvertShowUrl", "");
        // These JSON keys end in Click, while the locals and fields end in Clic. Renaming either
        // side without the other leaves the address empty, with no error.
        String headAdvertClicUrl = jsonObject.optString("headAdvertClickUrl", "");
        String stopAdvertShowUrl = jsonObject.optString("stopAdvertShowUrl", "");
        String stopAdvertClicUrl = jsonObject.optString("stopAdvertClickUrl", "");
        // The argument order must match the constructor's 32 parameters. Many neighbours share a
        // type, such as the four m3u8 strings, so a swapped pair would still compile.
        PolyvChannelVO channel = new PolyvChannelVO(ts, sign, channelId, userId,
                name, description, url, stream, advertType, fvDuration, advertWidth,
                advertHeight, advertImage, advertFlvUrl, advertHref, m3u8Url, m3u8Url1,
                m3u8Url2, m3u8Url3, currentTimeSecs, streamSign, cameraSign, isNgbEnabled,
                isUrlProtected, ngbUrl, bakUrl, currentTimeMillis, reportFreq,
                headAdvertShowUrl, headAdvertClicUrl, stopAdvertShowUrl, stopAdvertClicUrl);
        return channel;
    }

    public int getTs() {
        return ts;
    }

    public String getSign() {
        return sign;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getStream() {
        return stream;
    }

    public AdvertType getAdvertType() {
        // The match is exact and case-sensitive: "IMAGE" gives IMAGE, but "image" or "GIF" falls
        // through to NONE.
        return TextUtils.isEmpty(advertType) ? AdvertType.NONE
                : ("NONE".equals(advertType) ? AdvertType.NONE : ("IMAGE".equals(advertType) ? AdvertType.IMAGE
                : ("FLV".equals(advertType) ? AdvertType.FLV : AdvertType.NONE)));
    }

    public int getAdvertDuration() {
        return advertDuration;
    }

    public int getAdvertWidth() {
        return advertWidth;
    }

    public int getAdvertHeight() {
        return advertHeight;
    }

    public String getAdvertImage() {
        return advertImage;
    }

    public String getAdvertFlvUrl() {
        return advertFlvUrl;
    }

    public String getAdvertHref() {
        return advertHref;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public String getM3u8Url1() {
        return m3u8Url1;
    }

    public String getM3u8Url2() {
        return m3u8Url2;
    }

    public String getM3u8Url3() {
        return m3u8Url3;
    }

    public int getCurrentTimeSecs() {
        return currentTimeSecs;
    }

    public String getStreamSign() {
        return streamSign;
    }

    public String getCameraSign() {
        return cameraSign;
    }

    public boolean isNgbEnabled() {
        return isNgbEnabled;
    }

    public boolean isUrlProtected() {
        return isUrlProtected;
    }

    public String getNgbUrl() {
        return ngbUrl;
    }

    public String getBakUrl() {
        return bakUrl;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public int getReportFreq() {
        return reportFreq;
    }

    public String getHeadAdvertShowUrl() {
        return headAdvertShowUrl;
    }

    public String getHeadAdvertClicUrl() {
        return headAdvertClicUrl;
    }

    public String getStopAdvertShowUrl() {
        return stopAdvertShowUrl;
    }

    public String getStopAdvertClicUrl() {
        return stopAdvertClicUrl;
    }

    /**
     * Reflects only the last setStart call; parsing never sets it.
     */
    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean isStart) {
        this.isStart = isStart;
    }
}
