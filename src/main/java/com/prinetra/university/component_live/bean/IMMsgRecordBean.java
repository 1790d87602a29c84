/*
 * Pairs a key with a list of chat messages. The list starts as an empty ArrayList, and getList
 * returns that same instance.
 */
package com.prinetra.university.component_live.bean;

import java.util.ArrayList;
import java.util.List;

public class IMMsgRecordBean {
    private String key;
    private List<IMMsgBean> list = new ArrayList<>();

    public List<IMMsgBean> getList() {
        return list;
    }

    public String getKey() {
        return key;
    }
}
