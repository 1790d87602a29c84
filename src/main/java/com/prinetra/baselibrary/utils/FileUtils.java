/*
 * Returns a file's size by its path.
 */
package com.prinetra.baselibrary.utils;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * The file's length in bytes, -1 when it does not exist.
     */
    public static long getFileLength(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths both give -1, while an existing empty file gives 0.
        return file.isFile() ? file.length() : -1;
    }
}
