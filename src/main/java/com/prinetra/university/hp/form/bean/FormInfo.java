/*
 * Serializable container that exposes only getters for a list of Univ, a map from string keys to
 * Vectors of Major, a map from string keys to Univ, and the strings year, warning, pici and
 * mypici. The getters return the stored collections themselves, not copies, so a caller that
 * modifies them changes this object.
 */
package com.prinetra.university.hp.form.bean;

import com.prinetra.university.hp.univ.bean.Univ;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FormInfo implements Serializable {
    private List<Univ> info;
    private Map<String, Vector<Major>> major;
    private Map<String, Univ> score;
    private String year;
    private String warning;
    private String pici;
    private String mypici;

    public List<Univ> getInfo() {
        return info;
    }

    public Map<String, Vector<Major>> getMajor() {
        return major;
    }

    public Map<String, Univ> getScore() {
        return score;
    }

    public String getYear() {
        return year;
    }

    public String getWarning() {
        return warning;
    }

    public String getPici() {
        return pici;
    }

    public String getMypici() {
        return mypici;
    }
}
