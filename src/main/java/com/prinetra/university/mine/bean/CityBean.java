/*
 * Serializable holder for a response that carries a code string, a message and a list of Province
 * entries. Each field has a plain getter and setter, and no value is checked or given a default.
 */
package com.prinetra.university.mine.bean;

import com.prinetra.university.hp.form.bean.Province;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable{
    private String code;
    private String message;
    private List<Province> extraData;

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtraData(List<Province> extraData) {
        this.extraData = extraData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }
    public List<Province> getExtraData() {
        return extraData;
    }
    public String getMessage() {
        return message;
    }
}
