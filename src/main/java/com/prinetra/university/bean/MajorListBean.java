/*
 * A college's list of selected Major entries, plus a tb_num counter and display text. addMajor and
 * deleteMajor edit info and tb_num together. updateUnivs pushes the matching major names onto Univ
 * objects. Two majors count as the same when both cid and major name match.
 */
package com.prinetra.university.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MajorListBean implements Serializable {
    private String college_code;
    /**
     * Gson fills tb_num from "tb_num" or "count". After loading, only addMajor, deleteMajor and
     * setTb_num change it, so it can differ from info.size().
     */
    @SerializedName(value = "tb_num", alternate = {"count"})
    private int tb_num;
    private String major_mark;
    private String kf;
    private String url;
    private ArrayList<Major> info = new ArrayList<>();

    /**
     * Linear scan of info; TextUtils.equals treats two nulls as equal, so entries with null cid
     * and null major match each other.
     */
    public boolean inRange(Major major) {
        for (Major m : getInfo()) {
            if (TextUtils.equals(m.getCid(), major.getCid()) && TextUtils.equals(m.getMajor(), major.getMajor())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips duplicates, so adding the same cid and major twice leaves one entry and increases
     * tb_num by one.
     */
    public void addMajor(Major major) {
        if (inRange(major)) {
            return;
        }
        getInfo().add(major);
        setTb_num(getTb_num() + 1);
    }

    /**
     * Uses the iterator's remove so entries can be dropped mid-loop without
     * ConcurrentModificationException. Every matching entry is removed, and tb_num drops once per
     * removal.
     */
    public void deleteMajor(Major major) {
        Iterator<Major> it = getInfo().iterator();
        while (it.hasNext()) {
            Major m = it.next();
            if (TextUtils.equals(m.getCid(), major.getCid()) && TextUtils.equals(m.getMajor(), major.getMajor())) {
                it.remove();
                setTb_num(getTb_num() - 1);
            }
        }
    }

    /**
     * For each Univ, gathers the major names in info whose cid equals the Univ's cid, keeping info
     * order. Every Univ gets a fresh list, an empty one when nothing matches, so earlier names are
     * replaced. Cost grows with univs times info.
     */
    public void updateUnivs(List<Univ> univs) {
        for (Univ univ : univs) {
            List<String> majorList = new ArrayList<>();
            for (Major major : getInfo()) {
                if (TextUtils.equals(major.getCid(), univ.getCid())) {
                    majorList.add(major.getMajor());
                }
            }
            univ.setMajorNames(majorList);
        }
    }


    public List<Major> getInfo() {
        return info;
    }

    /**
     * Replaces the list without touching tb_num.
     */
    public void setInfo(ArrayList<Major> info) {
        this.info = info;
    }

    public String getCollege_code() {
        return college_code;
    }

    public int getTb_num() {
        return tb_num;
    }

    public String getTb_num_show() {
        // Formats the counter with a Chinese locale, e.g. tb_num 3 gives "3组志愿".
        return String.format(Locale.CHINESE, "%d组志愿", tb_num);
    }

    public void setTb_num(int tb_num) {
        this.tb_num = tb_num;
    }

    public String getMajor_mark() {
        return major_mark;
    }

    public String getMajor_mark_show() {
        // Turns each space in major_mark into "/" and appends kf after one space, e.g. "A B" with
        // kf "x" gives "A/B x". A null major_mark throws; a null kf prints as "null".
        return String.format("%s %s", major_mark.replace(" ", "/"), kf);
    }

    public String getKf() {
        return kf;
    }

    public String getUrl() {
        return url;
    }
}
