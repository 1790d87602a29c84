/*
 * Holds a single is_redirect value, kept as a string and read and written through its getter and
 * setter.
 */
package com.prinetra.university.common_work.bean;

public class RedirectBean {

    private String is_redirect;

    public String getIs_redirect() {
        return is_redirect;
    }

    public void setIs_redirect(String is_redirect) {
        this.is_redirect = is_redirect;
    }
}
