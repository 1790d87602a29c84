// Stand-in for the Alibaba IM SDK: a contact of this app, named by user id and app key.
package com.alibaba.mobileim.contact;

public class YWAppContactImpl implements IYWContact {
    private final String userId;

    public YWAppContactImpl(String userId, String appKey) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
