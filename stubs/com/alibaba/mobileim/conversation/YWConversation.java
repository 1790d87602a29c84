// Stand-in for the Alibaba IM SDK: a conversation with one other user, kept in memory. Its id is ID_PREFIX (8
// characters) followed by that user's id. Only the signed-in user writes here, so nothing is ever unread.
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

public abstract class YWConversation {
    public static final String ID_PREFIX = "p2puser:";

    private final String conversationId;
    final String selfUserId;
    final List<YWMessage> messages = new ArrayList<>();
    final List<IYWMessageListener> listeners = new ArrayList<>();
    private final IYWMessageLoader loader = new IYWMessageLoader(this);
    private final IYWMessageSender sender = new IYWMessageSender(this);

    protected YWConversation(String otherUserId, String selfUserId) {
        this.conversationId = ID_PREFIX + otherUserId;
        this.selfUserId = selfUserId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public IYWMessageLoader getMessageLoader() {
        return loader;
    }

    public IYWMessageSender getMessageSender() {
        return sender;
    }

    public int getUnreadCount() {
        return 0;
    }

    /** The newest message, or null before any. */
    protected YWMessage latest() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public String getLatestContent() {
        YWMessage latest = latest();
        return latest == null ? "" : latest.getContent();
    }

    public long getLatestTimeInMillisecond() {
        YWMessage latest = latest();
        return latest == null ? 0 : latest.getTime() * 1000;
    }

    @Override
    public String toString() {
        return "YWConversation{" + conversationId + ", messages=" + messages.size() + "}";
    }
}
