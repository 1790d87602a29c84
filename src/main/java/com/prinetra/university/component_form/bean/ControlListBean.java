/*
 * Holds a title and a year together with a list of Control entries and a list of batch name
 * strings.
 */
package com.prinetra.university.component_form.bean;

import com.prinetra.university.hp.control.bean.Control;

import java.util.ArrayList;
import java.util.List;

public class ControlListBean {
    private String title;
    private String year;
    /**
     * Both lists start empty, so the getters return a list even when nothing assigns these fields.
     */
    private ArrayList<Control> info = new ArrayList<>();
    private List<String> batch = new ArrayList<>();

    public String getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Control> getInfo() {
        return info;
    }

    public List<String> getBatch() {
        return batch;
    }
}
