/*
 * Lists the share targets with a display label and a ShareSDK platform name; the order of the
 * constants is the panel order when a bean names no targets.
 */
package com.prinetra.university.share;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * A share target of the share panel: its label and the ShareSDK platform it shares to.
 */
public enum SharePopTargetUi {
    /**
     * The label is the row text; the second value is passed to ShareSDK.getPlatform.
     */
    WECHAT("微信", Wechat.NAME),
    WECHAT_MOMENT("朋友圈", WechatMoments.NAME);

    private final String label;
    private final String platformName;

    SharePopTargetUi(String label, String platformName) {
        this.label = label;
        this.platformName = platformName;
    }

    public String getLabel() {
        return label;
    }

    public String getPlatformName() {
        return platformName;
    }
}
