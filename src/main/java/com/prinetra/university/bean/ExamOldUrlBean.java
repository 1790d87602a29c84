/*
 * Serializable wrapper exposing one string, data, read through its only getter.
 */
package com.prinetra.university.bean;

import java.io.Serializable;

public class ExamOldUrlBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
