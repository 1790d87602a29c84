/*
 * Read-mostly record for one past exam item, with an identifier, name, document URL and an int
 * is_sc flag. It is filled either by its all-fields constructor or by Gson. getId falls back to
 * kj_id, so callers get some identifier even when the payload carries only kj_id or pid.
 */
package com.prinetra.university.bean;

import com.google.gson.annotations.SerializedName;
import com.prinetra.baselibrary.utils.EmptyUtils;

import java.io.Serializable;

public class ExamOldBean implements Serializable {
    /**
     * Gson fills kj_id from either the "kj_id" or the "pid" key; if a payload carries both, Gson
     * keeps the last one it reads.
     */
    @SerializedName(value = "kj_id", alternate = "pid"
    )
    private String kj_id;
    private String id;
    private String name;
    private String kejian_url;
    private int is_sc;

    public ExamOldBean() {
    }

    public ExamOldBean(String kj_id, String id, String name, String kejian_url, int is_sc) {
        this.kj_id = kj_id;
        this.id = id;
        this.name = name;
        this.kejian_url = kejian_url;
        this.is_sc = is_sc;
    }

    public String getKj_id() {
        return kj_id;
    }

    public String getId() {
        // Falls back to kj_id whenever EmptyUtils reports id empty, e.g. id null and kj_id "12"
        // returns "12".
        return EmptyUtils.isEmpty(id) ? getKj_id() : id;
    }

    public String getName() {
        return name;
    }

    public String getKejian_url() {
        return kejian_url;
    }

    public int getIs_sc() {
        return is_sc;
    }
}
