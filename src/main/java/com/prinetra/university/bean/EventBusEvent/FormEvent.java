/*
 * Carries one form change: a single Major or a list of Majors, the Operate kind (ADD, DELETE or
 * RESORT) and a flag that forbids the edit page. The setters for majors, operate and
 * forbidEditPage return this, so they can be chained after construction; setMajor returns void and
 * cannot be chained.
 */
package com.prinetra.university.bean.EventBusEvent;

import com.prinetra.university.hp.form.bean.Major;

import java.util.ArrayList;

public class FormEvent {
    private Major major;
    private ArrayList<Major> majors;
    /**
     * Stays false unless setForbidEditPage(true) is called.
     */
    private boolean forbidEditPage=false;
    private Operate operate;

    /**
     * Leaves major, majors and operate null; receivers that read them get null until a setter
     * fills them.
     */
    public FormEvent(){}

    public FormEvent(Major v, Operate operate){
        major =v;
        this.operate=operate;
    }

    public Major getMajor() {
        return major;
    }

    public void setMajor(Major major) {
        this.major = major;
    }

    public ArrayList<Major> getMajors() {
        return majors;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getMajors.
     */
    public FormEvent setMajors(ArrayList<Major> majors) {
        this.majors = majors;
        return this;
    }

    public Operate getOperate() {
        return operate;
    }

    public FormEvent setOperate(Operate operate) {
        this.operate = operate;
        return this;
    }

    public boolean isForbidEditPage() {
        return forbidEditPage;
    }

    public FormEvent setForbidEditPage(boolean forbidEditPage) {
        this.forbidEditPage = forbidEditPage;
        return this;
    }

    public enum Operate{ADD,DELETE,RESORT}
}
