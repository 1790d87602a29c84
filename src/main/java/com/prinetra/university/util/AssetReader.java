/*
 * Reads an asset 1 KB at a time into a byte buffer, then decodes all the bytes at once as UTF-8. A
 * failure is printed and does not propagate.
 */
package com.prinetra.university.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    /**
     * The whole asset as UTF-8 text; what was read before an IOException, possibly "".
     */
    public static String readAsset(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // in stays null when open fails, so only a stream that was actually opened gets
            // closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Decoding happens once, after every chunk is collected, so a multi-byte character split
        // across two 1 KB reads still decodes correctly.
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
