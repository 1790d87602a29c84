/*
 * Carries a room notice about one user (id, name and avatar) together with the current online
 * count, formatted for display.
 */
package com.prinetra.university.component_live.bean;

import com.prinetra.university.common_work.constant.Constants;

public class IMNoticeBean {
    private String userId;
    private String userName;
    private String avatar;
    private int onlineUsers;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Always prefixes avatar, unlike IMMsgBean.getHeader, which passes absolute URLs through and
     * returns null when the avatar is empty.
     */
    public String getHeader() {
        return Constants.IMAGE_URL_PREFIX + avatar;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }

    public void setOnlineUsers(int onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    /**
     * %s on an int prints its decimal value, so 25 gives "25人在看".
     */
    public String getNums() {
        return String.format("%s人在看", onlineUsers);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * A user name A gives "A 进入直播间".
     */
    public String getEnterName() {
        return String.format("%s 进入直播间", userName);
    }
}
