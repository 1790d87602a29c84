/*
 * Serializable pair of an sp_id string and an int sort value with plain accessors. sort is 0 until
 * it is set.
 */
package com.prinetra.university.mine.bean;

import java.io.Serializable;

public class XueBean implements Serializable{

    private String sp_id;
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSp_id() {
        return sp_id;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

}
