/*
 * Mutable province record with an id and a name, Serializable so it can be passed in extras.
 * toString returns only the name, so a null name shows as null in the wheel.
 */
package com.prinetra.university.hp.form.bean;

import java.io.Serializable;

public class Province implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name: WheelView (UserProfileActivity's province and city wheels) shows items by toString(). */
    @Override
    public String toString() {
        return name;
    }
}
