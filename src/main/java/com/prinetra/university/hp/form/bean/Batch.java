/*
 * Serializable holder for five string values that can only be read, because the class has no
 * setters and no constructor that takes arguments.
 */
package com.prinetra.university.hp.form.bean;

import java.io.Serializable;

public class Batch implements Serializable {
    /**
     * A fixed version id keeps Java-serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String batch;
    private String oneGroup;
    private String secondGroup;
    private String majNum;
    private String twoMaj;

    public String getBatch() {
        return batch;
    }

    public String getOneGroup() {
        return oneGroup;
    }

    public String getSecondGroup() {
        return secondGroup;
    }

    public String getMajNum() {
        return majNum;
    }

    public String getTwoMaj() {
        return twoMaj;
    }
}
