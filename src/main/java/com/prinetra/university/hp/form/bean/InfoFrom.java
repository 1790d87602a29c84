/*
 * Holds two lists of universities that Gson fills from the JSON keys "1" (firstList) and "2"
 * (secondList). Because it is Serializable, the object can go through Java serialization as long
 * as Univ can too.
 */
package com.prinetra.university.hp.form.bean;

import com.google.gson.annotations.SerializedName;
import com.prinetra.university.hp.univ.bean.Univ;

import java.io.Serializable;
import java.util.List;

public class InfoFrom implements Serializable {

    @SerializedName("1")
    private List<Univ> firstList;
    @SerializedName("2")
    private List<Univ> secondList;

    public List<Univ> getFirstList() {
        return firstList;
    }

    public void setFirstList(List<Univ> first) {
        this.firstList = first;
    }

    public List<Univ> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<Univ> second) {
        this.secondList = second;
    }

}
