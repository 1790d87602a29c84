// Stand-in for the Alibaba IM SDK: makes contacts.
package com.alibaba.mobileim.contact;

public class YWContactFactory {

    public static YWAppContactImpl createAPPContactImpl(String userId, String appKey) {
        return new YWAppContactImpl(userId, appKey);
    }
}
