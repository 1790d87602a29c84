/*
 * Extends the FormInfoBean payload with batch strings, a mypici value, a url and a year, all
 * exposed only through getters; fetchFormDetail delivers it.
 */
package com.prinetra.university.component_form.bean;

import java.util.List;

public class FormDetailBean extends FormInfoBean {

    private List<String> batch;
    private String mypici ;
    private String url ;
    private String year ;//年份

    public List<String> getBatch() {
        return batch;
    }

    public String getYear() {
        return year;
    }

    public String getMypici() {
        return mypici;
    }

    public String getUrl() {
        return url;
    }
}
