// Stand-in for the Alibaba IM SDK: opens conversations (a class here; the callers only call it).
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

public class IYWConversationCreater {
    private final IYWConversationService service;

    IYWConversationCreater(IYWConversationService service) {
        this.service = service;
    }

    public YWConversation createConversationIfNotExist(IYWContact contact) {
        return service.open(contact.getUserId());
    }
}
