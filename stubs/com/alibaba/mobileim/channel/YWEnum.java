// Stand-in for the Alibaba IM SDK: its enums.
package com.alibaba.mobileim.channel;

public class YWEnum {

    public enum SendImageResolutionType {
        BIG_IMAGE
    }
}
