/*
 * Holds a single remark string, null when not filled.
 */
package com.prinetra.university.common_work.bean;

public class RemarkBean {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
