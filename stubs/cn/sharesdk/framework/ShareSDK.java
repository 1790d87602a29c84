// Stand-in for ShareSDK: hands out the platforms by name (QQ, WeChat, WeChat Moments, Weibo); null for any other name.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    static {
        platforms.put(QQ.NAME, new QQ());
        platforms.put(Wechat.NAME, new Wechat());
        platforms.put(WechatMoments.NAME, new WechatMoments());
        platforms.put(SinaWeibo.NAME, new SinaWeibo());
    }

    public static Platform getPlatform(String name) {
        return platforms.get(name);
    }
}
