/*
 * Represents one chat message in the live room's IM stream, plus a local send status used while a
 * message is in flight. Gson alternates let the class read two payload shapes: from/userId,
 * createTime/insTime and avactor/avatar. Identity rests on the server id alone, which equals and
 * hashCode both use, so the bean behaves consistently in hash-based collections and list lookups.
 */
package com.prinetra.university.component_live.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.ui.DateFormatUtil;
import com.prinetra.university.component_live.R;

import java.io.Serializable;

public class IMMsgBean implements Serializable {
    public enum STATUS {
        SENDING, SENT, FAIL;
    }

    private String id;
    @SerializedName(alternate = {"userId"}, value = "from")
    private String from;
    private String fromName;
    @SerializedName(alternate = {"insTime"}, value = "createTime")
    private long createTime;
    private int cmd;
    private String group_id;
    private int chatType;
    private int msgType;
    @SerializedName(alternate = {"avatar"}, value = "avactor")
    private String avactor;
    private String content;
    private String clientMsgId;
    private String readed;
    private STATUS status;

    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    /**
     * Gson uses a no-arg constructor when one exists, so parsed messages start as SENT unless the
     * JSON carries a status.
     */
    public IMMsgBean() {
        this.status = STATUS.SENT;
    }

    /**
     * Builds a message locally from its parts; the server id and the avatar are left null.
     */
    public IMMsgBean(String clientMsgId, String fromName, String from, long createTime, int cmd, String group_id, int chatType, int msgType, String content) {
        this.clientMsgId = clientMsgId;
        this.fromName = fromName;
        this.from = from;
        this.createTime = createTime;
        this.cmd = cmd;
        this.group_id = group_id;
        this.chatType = chatType;
        this.msgType = msgType;
        this.content = content;
    }

    /**
     * Returns absolute URLs beginning with "http" unchanged, prefixes relative paths, and returns
     * null for a null or empty avatar. A placeholder drawable is offered separately by
     * getHeaderDefault.
     */
    public String getHeader() {
        if (!TextUtils.isEmpty(avactor)) {
            if (avactor.startsWith("http")) {
                return avactor;
            } else {
                return Constants.IMAGE_URL_PREFIX + avactor;
            }
        } else {
            return null;
        }
    }

    public int getHeaderDefault() {
        return R.drawable.shape_oval_solid_cccccc;
    }

    public String getId() {
        return id;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFrom() {
        return from;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCmd() {
        return cmd;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getChatType() {
        return chatType;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    /**
     * Prefixes content as an image path, with no "http" check, unlike getHeader.
     */
    public String getContentForImg() {
        return Constants.IMAGE_URL_PREFIX + content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeShow() {
        return DateFormatUtil.formatSmartTime(createTime);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IMMsgBean immsgBean = (IMMsgBean) o;

        // Two messages with null ids count as equal. hashCode returns 0 for them, which keeps the
        // two methods consistent.
        return id != null ? id.equals(immsgBean.id) : immsgBean.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

}
