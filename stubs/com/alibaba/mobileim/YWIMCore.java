// Stand-in for the Alibaba IM SDK: the IM core of one user, in memory: login state, contacts and conversations.
// The connection never drops, so connection listeners are not kept.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.IYWLoginService;
import com.alibaba.mobileim.login.YWLoginState;

public class YWIMCore {
    private final IYWLoginService loginService = new IYWLoginService();
    private final IYWContactService contactService = new IYWContactService();
    private final IYWConversationService conversationService;

    YWIMCore(String userId) {
        conversationService = new IYWConversationService(userId);
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public YWLoginState getLoginState() {
        return loginService.getLoginState();
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
    }
}
