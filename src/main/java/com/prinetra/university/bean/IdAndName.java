/*
 * Immutable option value that can go into a Bundle or Intent as Serializable and can serve as a
 * key in sets and maps.
 */
package com.prinetra.university.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * An option with its code and display name, e.g. a province, batch or subject. Two options are
 * equal when both id and name match.
 */
public class IdAndName implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;

    public IdAndName(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdAndName)) {
            return false;
        }
        IdAndName other = (IdAndName) o;
        // TextUtils.equals treats two nulls as equal, so IdAndName(null, "x") equals another
        // IdAndName(null, "x").
        return TextUtils.equals(id, other.id) && TextUtils.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, in line with equals; e.g. id null and name "a" hash to 0 * 31 +
        // "a".hashCode() = 97.
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return name;
    }
}
