/*
 * Response payload that pairs a list of Univ entries with a map from string keys to Vector lists
 * of Major; fetchFormInfo delivers it inside BaseBean.
 */
package com.prinetra.university.component_form.bean;

import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FormInfoBean {
    private List<Univ> info;
    private Map<String, Vector<Major>> major;

    public List<Univ> getInfo() {
        return info;
    }

    public Map<String, Vector<Major>> getMajor() {
        return major;
    }
}
