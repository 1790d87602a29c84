// Stand-in for the Alibaba IM SDK: a user's profile.
package com.alibaba.mobileim.channel.cloud.contact;

public class YWProfileInfo {
    public String userId;
    public String nick;
    public String icon;
    public String email;
    public String mobile;
    public String extra;
}
