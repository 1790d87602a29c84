// Stand-in for the Alibaba IM SDK: the conversations of one signed-in user, kept in memory (a class here; the
// callers only call it). No other party writes, so no push comes and the unread total stays 0: the push and
// unread listeners are not kept.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.lib.presenter.conversation.P2PConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IYWConversationService {
    private final String selfUserId;
    private final Map<String, YWConversation> conversations = new LinkedHashMap<>();
    private final IYWConversationCreater creater = new IYWConversationCreater(this);

    public IYWConversationService(String selfUserId) {
        this.selfUserId = selfUserId;
    }

    synchronized YWConversation open(String userId) {
        YWConversation conversation = conversations.get(YWConversation.ID_PREFIX + userId);
        if (conversation == null) {
            conversation = new P2PConversation(userId, selfUserId);
            conversations.put(conversation.getConversationId(), conversation);
        }
        return conversation;
    }

    public IYWConversationCreater getConversationCreater() {
        return creater;
    }

    /** Null when there is no conversation with that user yet. */
    public synchronized YWConversation getConversationByUserId(String userId) {
        return conversations.get(YWConversation.ID_PREFIX + userId);
    }

    /** A copy, newest conversation first. */
    public synchronized List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, new Comparator<YWConversation>() {
            @Override
            public int compare(YWConversation a, YWConversation b) {
                return Long.compare(b.getLatestTimeInMillisecond(), a.getLatestTimeInMillisecond());
            }
        });
        return list;
    }

    public synchronized void deleteConversation(YWConversation conversation) {
        conversations.remove(conversation.getConversationId());
    }

    public void markReaded(YWConversation conversation) {
    }

    public int getAllUnreadCount() {
        return 0;
    }

    public void addP2PPushListener(IYWP2PPushListener listener) {
    }

    public void removeP2PPushListener(IYWP2PPushListener listener) {
    }

    public void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
    }

    public void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
    }
}
