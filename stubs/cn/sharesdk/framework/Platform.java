// Stand-in for ShareSDK: a third-party platform (QQ, WeChat, Weibo). No platform app or account is reachable:
// no account is ever valid, and fetching the user (which authorizes) or sharing reports cancel to the listener.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return false;
    }

    /** The platform's own app is not installed. */
    public boolean isClientValid() {
        return false;
    }

    /** There is no stored account to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** With no platform app, there is no single sign-on to switch. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        cancel(ACTION_SHARE);
    }

    private void cancel(int action) {
        if (listener != null) {
            // onCancel is reported at once on the caller's thread; the SDK reports results later,
            // from a thread other than the UI thread.
            listener.onCancel(this, action);
        }
    }

    @Override
    public String toString() {
        return "Platform{" + name + "}";
    }

    /** What a share sends. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
