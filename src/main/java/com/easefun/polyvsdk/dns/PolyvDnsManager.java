/*
 * Resolves a host name to IP addresses over an HTTPS request and keeps the answers in one shared
 * in-memory cache. getInstance hands out a single manager. getIpsByHost returns a cached entry
 * while it is fresh; otherwise it fetches and parses a new answer and caches it only when it holds
 * at least one address. getIpByHost returns the first of those addresses, and clearCache drops
 * every entry.
 */
package com.easefun.polyvsdk.dns;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PolyvDnsManager {
    private static PolyvDnsManager instance = null;
    private ConcurrentHashMap<String, PolyvDnsVO> cache;

    private PolyvDnsManager() {
        cache = new ConcurrentHashMap<>();
    }

    public synchronized static PolyvDnsManager getInstance() {
        if (instance == null)
            instance = new PolyvDnsManager();

        return instance;
    }

    /**
     * Returns an empty string, not null, when no address is found.
     */
    @NonNull
    public String getIpByHost(String host) {
        ArrayList<String> ipList = getIpsByHost(host);
        return ipList.isEmpty() ? "" : ipList.get(0);
    }

    @NonNull
    public ArrayList<String> getIpsByHost(String host) {
        if (cache.containsKey(host)) {
            PolyvDnsVO dns = cache.get(host);
            // The ttl is counted in minutes: an entry with a ttl of 2 saved at time t is reused
            // until t + 120000 ms.
            if (System.currentTimeMillis() - dns.getSaveTime() < dns.getTtl() * 60 * 1000)
                return dns.getIpList();
        }
        String url = "https://203.107.1.1/YOUR_ACCOUNT_ID/d?host=" + host;
        String json = PolyvSDKUtil.getUrl2String(url, true, "UTF-8", 10 * 1000, 10 * 1000, null);
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {

            }
            if (json != null) {
                PolyvDnsVO dns = PolyvDnsVO.fromJSONObject(jsonObject, System.currentTimeMillis());
                if (!dns.getIpList().isEmpty()) {
                    cache.put(host, dns);
                    return dns.getIpList();
                }
            }
        }
        // Reached on a network failure, an empty reply or an answer with no addresses; nothing is
        // cached, so the next call asks again.
        return new ArrayList<>(0);
    }

    public void clearCache() {
        cache.clear();
    }
}
