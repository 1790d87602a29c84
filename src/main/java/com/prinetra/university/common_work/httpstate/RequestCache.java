/*
 * Keeps loaded results by key and the callbacks waiting on each key, so a screen can ask for data
 * and either get a cached result at once or be told the load is pending and later receive
 * deliver's result. Each constructor registers the cache with the host's state fragment, whose
 * destruction calls release. After that, request and deliver do nothing, while results and
 * pendingKeys are left as they are.
 */
package com.prinetra.university.common_work.httpstate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RequestCache<KEY, RESULT, CALLBACK extends RequestCache.Callback<RESULT>> {
    public RequestCache(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        HttpStateFragment f = HttpStateFragment.obtain(fm);
        f.setCache(this);
    }
    public RequestCache(Fragment fragment) {
        FragmentManager fm = fragment.getChildFragmentManager();
        HttpStateFragment f = HttpStateFragment.obtain(fm);
        f.setCache(this);
    }

    private boolean active = true;
    public void release() {
        active = false;
        callbacksByKey.clear();
        keyByCallback.clear();
    }

    /**
     * 请求加载的key集合
     */
    private Set<KEY> pendingKeys = new HashSet<>();
    /**
     *请求的键值对应的给所有回调
     */
    private Map<KEY, Set<CALLBACK>> callbacksByKey = new HashMap<>();
    /**
     * 每个回调和它的键值
     */
    private Map<CALLBACK, KEY> keyByCallback = new HashMap<>();
    /**
     * 请求结果
     */
    private Map<KEY, RESULT> results = new HashMap<>();

    /**
     * 是否已有缓存
     */
    public boolean hasResult(KEY key) {
        // A key stored with a null result counts as uncached.
        return results.get(key) != null;
    }

    /**
     * 发起一个请求
     * @param key 数据键值
     */
    public void request(KEY key, CALLBACK callback) {
        if (!active) return;
        RESULT result = results.get(key);
        if (result != null) { // 有缓存，直接返回
            callback.onResult(result);
        } else { //没有缓存，放入回调集合中，等待请求任务返回时调用
            // Only the first requester of a key not yet pending gets onPending, so the caller
            // starts one load per key; later requesters just wait.
            if (!pendingKeys.contains(key)) {
                pendingKeys.add(key);
                callback.onPending(); // 通知对应的获取任务没有相应的缓存队列
            }
            // A callback is bound to at most one key: requesting with a new key first unhooks it
            // from the old key's set.
            KEY keyByCallback0 = keyByCallback.get(callback);
            if (keyByCallback0 != null) {
                keyByCallback.remove(callback); // 先移除callback，在用下面的集合添加回来
                Set<CALLBACK> callbacks = callbacksByKey.get(keyByCallback0);
                if (callbacks != null) {
                    callbacks.remove(callback);
                }
            }
            Set<CALLBACK> callbacks = callbacksByKey.get(key);
            if (callbacks == null) {
                callbacks = new HashSet<>();
                callbacksByKey.put(key, callbacks);
            }
            callbacks.add(callback);
            keyByCallback.put(callback, key);
        }
    }

    /**
     * 取消一个请求
     */
    public void cancel(KEY key) {
        pendingKeys.remove(key);
        // Only the waiting state is dropped; any cached result for the key is kept.
        Set<CALLBACK> callbacks = callbacksByKey.remove(key);
        if (callbacks != null) {
            for (CALLBACK callback : callbacks) {
                keyByCallback.remove(callback);
            }
        }
    }

    /**
     * 放入一个数据的缓存
     */
    public void putResult(KEY key, RESULT result) {
        results.put(key , result);
    }

    /**
     * 移除所有缓存
     */
    public void clearResults() {
        results.clear();
    }

    /**
     * 请求数据返回，发送给对应的回调
     */
    public void deliver(KEY key,RESULT result) {
        if (!active) return;
        pendingKeys.remove(key);
        results.put(key, result);
        Set<CALLBACK> callbacks = callbacksByKey.get(key);
        if (callbacks != null) {
            // Iterates over a copy, so callbacks that call request or cancel while being notified
            // do not disturb the loop. Callbacks stay registered after delivery, so a later
            // deliver for the same key reaches them again.
            for (CALLBACK callback:new HashSet<>(callbacks)) {
                callback.onResult(result);
            }
        }

    }


    public interface Callback<RESULT> {
        void onPending();
        void onResult(RESULT result);
    }
}
