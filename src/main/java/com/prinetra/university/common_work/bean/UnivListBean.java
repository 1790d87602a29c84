/*
 * Holds a Univ list and three int counters. No setters exist, so the counters stay 0 and the list
 * stays empty unless filled reflectively.
 */
package com.prinetra.university.common_work.bean;

import com.prinetra.university.hp.univ.bean.Univ;

import java.util.ArrayList;
import java.util.List;

public class UnivListBean  {
    private int all_match_num;

    private int college_num;

    private int tb_num;

    private List<Univ> info=new ArrayList<Univ>();

    public List<Univ> getInfo() {
        return info;
    }

    public int getAll_match_num() {
        return all_match_num;
    }

    public int getTb_num() {
        return tb_num;
    }

    public int getCollege_num() {
        return college_num;
    }
}
