/*
 * Gson target for a paged list of ExamVideoBean entries, with count as a string and total_page as
 * an int.
 */
package com.prinetra.university.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamVideoListBean implements Serializable {
    private String count;
    private int total_page;
    /**
     * Takes the entries from "data" or "list"; the initializer avoids a null list when both are
     * absent.
     */
    @SerializedName(value = "data", alternate = {"list"})
    private List<ExamVideoBean> data = new ArrayList<>();

    public String getCount() {
        return count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<ExamVideoBean> getData() {
        return data;
    }
}
