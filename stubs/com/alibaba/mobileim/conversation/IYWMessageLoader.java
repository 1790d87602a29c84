// Stand-in for the Alibaba IM SDK: loads a conversation's messages (a class here; the callers only call it).
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public class IYWMessageLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final YWConversation conversation;

    IYWMessageLoader(YWConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Returns the conversation's own message list, which later sends add to; all messages are in memory, so
     * count limits nothing. The callback comes after this returns.
     */
    public List<YWMessage> loadMessage(int count, final IWxCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
        return conversation.messages;
    }

    public void addMessageListener(IYWMessageListener listener) {
        conversation.listeners.add(listener);
    }

    public void removeMessageListener(IYWMessageListener listener) {
        conversation.listeners.remove(listener);
    }
}
