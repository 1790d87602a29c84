/*
 * Answers two network questions. isWifiConnected asks ConnectivityManager, through the app
 * context, whether the active connection is Wi-Fi. getIPAddress walks the network interfaces to
 * find a local address.
 */
package com.prinetra.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, one that is not yet connected, or mobile data all give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The first non-loopback address of this device, IPv4 or IPv6 as asked; "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            // Interfaces and addresses are checked in the order the system lists them and the
            // first match wins, so with two interfaces up the result depends on that order.
            for (NetworkInterface ni : Collections.list(interfaces)) {
                // Down and loopback interfaces are skipped entirely. Loopback addresses on other
                // interfaces are skipped one by one below.
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        if (!isIPv4) {
                            // Drops the zone index, e.g. "fe80::1%wlan0" becomes "fe80::1".
                            int zone = host.indexOf('%');
                            if (zone >= 0) {
                                host = host.substring(0, zone);
                            }
                        }
                        return host;
                    }
                }
            }
        } catch (SocketException e) {
            // A failure while listing interfaces falls through to the same empty result as no
            // match.
            e.printStackTrace();
        }
        return "";
    }
}
