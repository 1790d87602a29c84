// Stand-in for the Alibaba IM SDK: a contact with its online status (0 online, 1 offline).
package com.alibaba.mobileim.contact;

public interface IYWOnlineContact extends IYWContact {
    int getOnlineStatus();
}
