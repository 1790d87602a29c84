/*
 * Keeps one shared instance over a fixed folder under getCacheDir. put writes each value by Java
 * serialization to a file named from the key, and getSerializable reads it back, returning null
 * for a missing or unreadable file. Errors are printed, never thrown.
 */
package com.prinetra.baselibrary.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small disk cache of Serializable values by key, in the app's cache folder, so a value survives
 * the screen and the process (e.g. an unsent draft).
 */
public class CacheUtils {

    private static CacheUtils instance;

    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
    }

    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            // Created lazily on first use, so Utils must already hold its context by then.
            instance = new CacheUtils(new File(Utils.getContext().getCacheDir(), "cacheUtils"));
        }
        return instance;
    }

    public void put(String key, Serializable value) {
        // The folder is created on demand. If that fails, put stores nothing and gives no sign of
        // it.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // A second put under the same key overwrites the file.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value stored under the key, or null when there is none.
     */
    public Object getSerializable(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode as a decimal string, e.g. "a" becomes "97". A null
        // key throws here.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
