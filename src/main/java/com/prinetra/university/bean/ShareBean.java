/*
 * Mutable holder filled through setters and read back by the share panel code. No setter checks
 * its input, so any field never set stays null, 0 or false. The strings say what is shared; ui and
 * the target list decide how the panel looks.
 */
package com.prinetra.university.bean;

import com.prinetra.university.share.SharePopTargetUi;
import com.prinetra.university.share.SharePopUi;

import java.util.ArrayList;

/**
 * What the share panel shares (title, content, url) and how it shows: the panel ui, its share
 * targets, and the collect state of the shared item.
 */
public class ShareBean {
    private String id;
    private String uid;
    private String title;
    private String content;
    private String url;
    private String nickname;
    /**
     * An int code whose meaning is left to the code that reads it; it is 0 if never set.
     */
    private int type;
    /**
     * False until setIsCollected runs; the getter is isCollected while the setter keeps the Is
     * prefix.
     */
    private boolean isCollected;
    private SharePopUi ui;
    /**
     * The setter keeps the caller's list object, so adding to that list later also changes what
     * this bean returns.
     */
    private ArrayList<SharePopTargetUi> sharePopTargetUis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public SharePopUi getUi() {
        return ui;
    }

    public void setUi(SharePopUi ui) {
        this.ui = ui;
    }

    public ArrayList<SharePopTargetUi> getSharePopTargetUis() {
        return sharePopTargetUis;
    }

    public void setSharePopTargetUis(ArrayList<SharePopTargetUi> sharePopTargetUis) {
        this.sharePopTargetUis = sharePopTargetUis;
    }
}
