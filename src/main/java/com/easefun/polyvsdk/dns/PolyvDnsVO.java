/*
 * Builds one DNS answer as a value object. fromJSONObject is the only way one is made: it copies
 * the caller's fetch time first, so even a null object gives an instance with that time, no
 * addresses and ttl 0.
 */
package com.easefun.polyvsdk.dns;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One HTTP DNS answer, e.g. {"host": "a.example", "ips": ["1.2.3.4"], "ttl": 60}: the addresses of
 * the host, how long they stay valid, and when they were fetched.
 */
public class PolyvDnsVO {
    /**
     * Created empty and never reassigned, so getIpList always returns this same list, and changes
     * to that list change the object.
     */
    private final ArrayList<String> ipList = new ArrayList<>();
    private int ttl;
    private long saveTime;

    /**
     * Reads the answer; a null or malformed object gives an empty address list.
     */
    public static PolyvDnsVO fromJSONObject(JSONObject jsonObject, long saveTime) {
        PolyvDnsVO dns = new PolyvDnsVO();
        dns.saveTime = saveTime;
        if (jsonObject == null) {
            return dns;
        }
        // optInt gives 0 when "ttl" is missing or not a number.
        dns.ttl = jsonObject.optInt("ttl");
        JSONArray ips = jsonObject.optJSONArray("ips");
        if (ips != null) {
            for (int i = 0; i < ips.length(); i++) {
                String ip = ips.optString(i);
                if (!ip.isEmpty()) {
                    dns.ipList.add(ip);
                }
            }
        }
        return dns;
    }

    public ArrayList<String> getIpList() {
        return ipList;
    }

    public int getTtl() {
        return ttl;
    }

    public long getSaveTime() {
        return saveTime;
    }
}
