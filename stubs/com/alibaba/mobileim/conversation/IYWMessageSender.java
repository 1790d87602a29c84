// Stand-in for the Alibaba IM SDK: sends messages into a conversation kept in memory (a class here; the callers
// only call it). A sent message joins the conversation's list, its listeners hear onItemUpdated, and the callback
// hears onSuccess.
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class IYWMessageSender {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final YWConversation conversation;

    IYWMessageSender(YWConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * timeoutMillis is ignored and a send never fails in this stub, while the SDK can report a
     * failed or timed-out send through onError.
     */
    public void sendMessage(final YWMessage message, long timeoutMillis, final IWxCallback callback) {
        message.authorUserId = conversation.selfUserId;
        message.authorId = YWConversation.ID_PREFIX + conversation.selfUserId;
        message.conversationId = conversation.getConversationId();
        message.time = System.currentTimeMillis() / 1000;
        handler.post(new Runnable() {
            @Override
            public void run() {
                conversation.messages.add(message);
                for (IYWMessageListener listener : conversation.listeners) {
                    listener.onItemUpdated();
                }
                callback.onSuccess(message);
            }
        });
    }
}
