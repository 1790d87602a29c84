/* Stand-in for OkGo (com.lzy.okgo): cache modes; NO_CACHE sends every request to the network. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only NO_CACHE exists here; OkGo also has modes that read a cache.
     */
    NO_CACHE
}
