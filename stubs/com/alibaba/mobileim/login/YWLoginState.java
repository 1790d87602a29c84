// Stand-in for the Alibaba IM SDK: the login state of an IM core.
package com.alibaba.mobileim.login;

public enum YWLoginState {
    idle, success, disconnect
}
