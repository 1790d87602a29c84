/*
 * Read-only holder: kq_arr and message are never set in this class, so both are null unless filled
 * from a response.
 */
package com.prinetra.university.bean;

import java.util.List;

/**
 * Which exam areas (kq codes) a service is open to, and the message shown elsewhere.
 */
public class GetInfoBean {
    private List<String> kq_arr;
    private String message;

    public List<String> getKq_arr() {
        return kq_arr;
    }

    public String getMessage() {
        return message;
    }
}
