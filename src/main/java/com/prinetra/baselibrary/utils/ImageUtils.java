/*
 * Bitmap helpers: decoding a file, turning any Drawable into a Bitmap, and cropping a bitmap to a
 * circle.
 */
package com.prinetra.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap getBitmap(String filePath) {
        // BitmapFactory returns null for a missing or undecodable file.
        return BitmapFactory.decodeFile(filePath);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1 and are drawn at 1x1, because createBitmap
        // rejects sizes of 0 or less.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A circular crop from the centre of the bitmap, its diameter the shorter side; null stays null.
     */
    public static Bitmap toRound(Bitmap src) {
        if (src == null) {
            return null;
        }
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is drawn first as a mask. SRC_IN then keeps the bitmap's pixels only where
        // the circle is.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offsets centre the source, e.g. a 200x100 bitmap gives size 100 and is drawn at x
        // -50, y 0, so its middle square fills the circle.
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }
}
