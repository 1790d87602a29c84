/*
 * Mutable pair of a batch name and its recruit list, filled through setters. The setter stores the
 * given list reference as is.
 */
package com.prinetra.university.hp.univ.bean;

import java.util.ArrayList;

/**
 * The recruit plans of one batch (pici).
 */
public class RecruitWithBatchBean {
    private String pici;
    private ArrayList<Recruit> recruits;

    public String getPici() {
        return pici;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public ArrayList<Recruit> getRecruits() {
        return recruits;
    }

    public void setRecruits(ArrayList<Recruit> recruits) {
        this.recruits = recruits;
    }
}
