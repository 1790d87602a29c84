/*
 * Maps a string key to a Class at runtime. It derives a class name from the key, loads and
 * instantiates that class from the CLAZZ_PACKAGE package as a ClassProvider, and returns its
 * getTarget result. Successful lookups are cached per key.
 */
package com.tornetec.besttimer.annotation_api;

import com.tornetec.besttimer.annotation.ClassProvider;
import com.tornetec.besttimer.annotation.ProcessorConstants;

import java.util.HashMap;
import java.util.Map;

public class ClassResolver {

    /**
     * Shared by every caller; only successful lookups are stored, so the cached value is never
     * null.
     */
    private static Map<String,Class<?>> cache = new HashMap<>();

    @SuppressWarnings("ALL")
    public static Class<?> resolve(String key){
        Class<?> cls = cache.get(key);
        if (cls ==null){
            // 生成类名: "/" 换成 "$$"
            String name = "BindClass"+ key.replaceAll("/","\\$\\$");
            try {
                // Example: key "a/b" gives "com.tornetec.besttimer.processor.clazz.BindClassa$$b".
                // The replacement is escaped because an unescaped "$" in replaceAll refers to a
                // regex group. A class that does not implement ClassProvider fails the cast with
                // an unchecked ClassCastException.
                ClassProvider classProvider = (ClassProvider) Class.forName(ProcessorConstants.CLAZZ_PACKAGE+"."+name).newInstance();
                cls = classProvider.getTarget();
                cache.put(key,cls);
            } catch (ClassNotFoundException e) {
                // On any of these failures the trace is printed, null is returned, nothing is
                // cached, and the next call for the same key tries again.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return cls;
    }

    @SuppressWarnings("ALL")
    public static <T> Class<T> resolveAs(String key){
        // Unchecked cast; a wrong T only fails later, where the class is used.
        return (Class<T>) resolve(key);
    }
}
