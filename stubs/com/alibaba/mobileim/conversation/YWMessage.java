// Stand-in for the Alibaba IM SDK: one chat message. Sub-type 0 is text, 1 an image (content is then its URI);
// time is in seconds.
package com.alibaba.mobileim.conversation;

public class YWMessage {
    String content;
    int subType;
    String authorUserId;
    String authorId;
    String conversationId;
    long time;

    YWMessage(String content, int subType) {
        this.content = content;
        this.subType = subType;
    }

    public String getContent() {
        return content;
    }

    public int getSubType() {
        return subType;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    /** The author's id with the same prefix as conversation ids. */
    public String getAuthorId() {
        return authorId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "YWMessage{conversationId=" + conversationId + ", author=" + authorUserId + ", subType=" + subType
                + ", content=" + content + ", time=" + time + "}";
    }
}
