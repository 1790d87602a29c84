/*
 * Read-only scholarship record. The amount edu is a String, so it must be parsed before any
 * arithmetic.
 */
package com.prinetra.university.hp.ss.bean;

/**
 * A scholarship: its name (ming), amount (edu) and award standard (biaozhun).
 */
public class Ss {
    private String name;
    private String ming;
    private String edu;
    private String biaozhun;

    public String getName() {
        return name;
    }

    public String getMing() {
        return ming;
    }

    public String getEdu() {
        return edu;
    }

    public String getBiaozhun() {
        return biaozhun;
    }
}
