/*
 * Gson target for a page of ExamOldBean items plus an int count.
 */
package com.prinetra.university.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamOldListBean implements Serializable {
    private int count;
    /**
     * Accepts the array under "list" or "data"; the initializer keeps list non-null when neither
     * key appears.
     */
    @SerializedName(value = "list", alternate = "data")
    private List<ExamOldBean> list = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public List<ExamOldBean> getList() {
        return list;
    }
}
