// Stand-in for the Alibaba IM SDK: a contact.
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();
}
