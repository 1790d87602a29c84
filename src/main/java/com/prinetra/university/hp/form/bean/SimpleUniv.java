/*
 * Copies five values from a Univ when it is constructed. With no getters, the fields can be read
 * only reflectively, for example by a serializer building the posted form.
 */
package com.prinetra.university.hp.form.bean;

import com.prinetra.university.hp.univ.bean.Univ;

import java.util.List;

/**
 * The part of a university in a form that is posted when the form is saved: its id, batch type,
 * position and chosen majors.
 */
public class SimpleUniv {
    private String cid;
    private String name;
    private String type;
    private String sort;
    private List<String> major;

    public SimpleUniv(Univ univ) {
        cid = univ.getCid();
        name = univ.getName();
        type = univ.getType();
        sort = univ.getSort();
        major = univ.getMajorList();
    }
}
