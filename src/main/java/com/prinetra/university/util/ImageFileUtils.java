/*
 * Saves bitmaps as JPEG files in a fixed folder on external storage, creating the folder when
 * needed.
 */
package com.prinetra.university.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {

    /**
     * Folder on external storage where picked pictures are saved.
     */
    public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/smr/";

    /**
     * The folder, created with its parents when missing; null when it cannot be created.
     */
    public static File createDir(String path) {
        File dir = new File(path);
        // isDirectory is checked first, so an existing folder returns without calling mkdirs. A
        // plain file at that path makes mkdirs fail, and the method returns null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * Saves the bitmap as SAVE_PATH + name + ".JPEG".
     */
    public static void saveBitmap(Bitmap bitmap, String name) throws IOException {
        // The failure is thrown before any stream opens, so no partial file is created.
        if (createDir(SAVE_PATH) == null) {
            throw new IOException("cannot create " + SAVE_PATH);
        }
        // An existing file with the same name is overwritten.
        FileOutputStream out = new FileOutputStream(new File(SAVE_PATH, name + ".JPEG"));
        try {
            // Quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            // The stream closes even when compress or flush throws.
            out.close();
        }
    }
}
