/*
 * Gson target for an unpaged list of ExamPraticeBean items with an int count.
 */
package com.prinetra.university.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamPraticeListBean implements Serializable {

    private int count;
    /**
     * Reads the array from "list" or "data"; the default empty list covers payloads with neither
     * key.
     */
    @SerializedName(value = "list", alternate = {"data"})
    private List<ExamPraticeBean> list = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public List<ExamPraticeBean> getList() {
        return list;
    }
}
