/*
 * Reads a raw resource fully into a String, copying 1024-byte chunks into a buffer and decoding
 * them with the platform default charset.
 */
package com.prinetra.university.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceReader {
    public static String readRawResource(final Context ctx, final int resourceId) {
        final ByteArrayOutputStream bo = new ByteArrayOutputStream();
        InputStream inputStream = null;
        try {
            inputStream = ctx.getResources().openRawResource(resourceId);
            int ch = 0;

            byte[] byteArray = new byte[1024];
            while ((ch = inputStream.read(byteArray)) != -1) {
                bo.write(byteArray, 0, ch);

            }
        } catch (IOException e) {
            // On a read error the bytes read so far are still returned, possibly as an empty
            // string, and the stream is closed either way.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new String(bo.toByteArray());
    }
}
