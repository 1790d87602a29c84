// Stand-in for ShareSDK: a platform's stored account; nothing is ever authorized, so it is empty.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public long getExpiresTime() {
        return 0;
    }
}
