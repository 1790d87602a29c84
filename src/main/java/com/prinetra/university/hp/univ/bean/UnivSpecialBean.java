/*
 * The constructor sets only the name, so type and special stay null unless the fields are
 * populated reflectively.
 */
package com.prinetra.university.hp.univ.bean;

/**
 * A volunteer type of a university page: its name, and the type and enrolled-special codes it stands for.
 */
public class UnivSpecialBean {
    private String name;
    private String type;
    private String special;

    public UnivSpecialBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSpecial() {
        return special;
    }
}
