// Stand-in for the Alibaba IM SDK: the UI kit of one user; it works on that user's IM core.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.login.IYWLoginService;

public class YWIMKit {
    private final YWIMCore core;

    YWIMKit(YWIMCore core) {
        this.core = core;
    }

    public IYWLoginService getLoginService() {
        return core.getLoginService();
    }

    public IYWContactService getContactService() {
        return core.getContactService();
    }

    public IYWConversationService getConversationService() {
        return core.getConversationService();
    }
}
