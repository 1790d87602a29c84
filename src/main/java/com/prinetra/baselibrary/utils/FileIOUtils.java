/*
 * Reads a whole file into memory.
 */
package com.prinetra.baselibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * The whole file's bytes, or null when it cannot be read.
     */
    public static byte[] readFile2BytesByStream(String filePath) {
        // try-with-resources closes the stream on both paths. A missing file lands in the catch
        // and gives null, not an empty array.
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1. The chunk size is only a buffer; the
            // result has the file's exact length.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
