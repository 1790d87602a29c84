/*
 * Recommended-item record with ids, name, counts, version, subject and document URL. Most fields
 * are strings loaded once; only nums and is_lx have setters. is_sc is an int.
 */
package com.prinetra.university.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RaiseRecommendBean implements Serializable {
    private String id;
    private String pid;
    private String name;
    private String nums;
    /**
     * Gson fills banben from "banben" or "banben_name".
     */
    @SerializedName(alternate = {"banben_name"}, value = "banben")
    private String banben;
    private String xueke;
    private String is_lx;
    private String kejian_url;
    private String nandu;


    private String total;
    private int is_sc;


    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getNums() {
        return nums;
    }

    /**
     * One of two setters, letting nums be updated in place after loading.
     */
    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getBanben() {
        return banben;
    }

    public String getXueke() {
        return xueke;
    }

    public String getIs_lx() {
        return is_lx;
    }

    /**
     * is_lx can be changed after loading through this setter.
     */
    public void setIs_lx(String is_lx) {
        this.is_lx = is_lx;
    }

    public String getKejian_url() {
        return kejian_url;
    }

    public String getNandu() {
        return nandu;
    }

    public int getIs_sc() {
        return is_sc;
    }

    public String getTotal() {
        return total;
    }
}
