// Stand-in for the Alibaba IM SDK: a one-to-one conversation; its name is the other user's id, no nickname being
// known without the IM server.
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class P2PConversation extends YWConversation {
    private final String otherUserId;

    public P2PConversation(String otherUserId, String selfUserId) {
        super(otherUserId, selfUserId);
        this.otherUserId = otherUserId;
    }

    public String getConversationName() {
        return otherUserId;
    }

    public YWMessage getLastestMessage() {
        return latest();
    }
}
