/*
 * Decodes an image file into a bitmap whose height is capped at 720px, and keeps static flags and
 * lists shared by every caller of the class. loadScaledBitmap opens the file twice: the first pass
 * only fills bounds into the options, and the second decodes at full resolution. Results taller
 * than the cap are then resized and sent through a JPEG round trip.
 */
package com.prinetra.university.find.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinetra.university.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapScaler {

    private static final String TAG = "Bimp";

    public static boolean enabled = true;

    public static int count = 0;

    /**
     * Static, so every user of the class shares these lists and their contents across calls.
     */
    public static List<Bitmap> bitmapList = new ArrayList<>();
    public static List<String> pathList = new ArrayList<>();

    public static Bitmap loadScaledBitmap(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(in, null, options);
        in.close();

        options.inJustDecodeBounds = false;

        in = new BufferedInputStream(new FileInputStream(new File(path)));
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();

        if (bitmap != null) {

            // Images taller than 720px are scaled down to that height and recompressed as JPEG
            if (bitmap.getHeight() > 720) {
                DialogUtils.logDebug(TAG, "before scale height:" + bitmap.getHeight() + ",width:" + bitmap.getWidth());
                // A 1080-wide, 1440-tall image gives a ratio of 2.0 and a width of 540, which
                // keeps the aspect ratio; the int cast truncates any fractional width.
                float ratio = bitmap.getHeight() / 720f;
                int width = (int) (bitmap.getWidth() / ratio);

                bitmap = Bitmap.createScaledBitmap(bitmap, width, 720, true);
                DialogUtils.logDebug(TAG, "after scale height:" + bitmap.getHeight() + ",width:" + bitmap.getWidth());
                ByteArrayOutputStream out = new ByteArrayOutputStream();

                // Quality 50 gives smaller output at lower fidelity; decoding the bytes back
                // yields the same dimensions with JPEG artifacts and no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
                out.close();
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
                DialogUtils.logDebug(TAG, "after compress height:" + bitmap.getHeight() + ",width:" + bitmap.getWidth());
            }
        }
        return bitmap;
    }


}
