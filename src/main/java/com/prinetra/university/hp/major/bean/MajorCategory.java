/*
 * Middle level of a major tree: a serializable category with code, code_id and name, holding its
 * MajorName entries in childData. Fields have getters only; childData starts empty and
 * setChildData replaces the whole list.
 */
package com.prinetra.university.hp.major.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MajorCategory implements Serializable {
    private static final long serialVersionUID = 1;
    private String code;
    private String code_id;
    private String name;
    ArrayList<MajorName> childData = new ArrayList<MajorName>();

    public String getCode() {
        return code;
    }

    public String getCode_id() {
        return code_id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MajorName> getChildData() {
        return childData;
    }

    public void setChildData(ArrayList<MajorName> childData) {
        this.childData = childData;
    }
}
