/*
 * Bitmap helpers for decoding images at reduced size, resizing, re-encoding, masking to rounded or
 * circular shapes, EXIF rotation, Base64 conversion, MediaStore lookup and building photo paths
 * under external storage. Every method is static, and the log tag is the only shared state.
 * loadSampledBitmap chains the others: a bounds-only decode picks a sample size, then the sampled
 * decode goes through scaleBitmap, compressToLimit and toRoundedCorners in that order.
 * decodeSampledPath relies on calculateInSampleSize, and both photo-path helpers resolve their
 * directory through createTempDir.
 */
package com.prinetra.university.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureUtils {


    private static final String TAG = "PictureUtils";

    /**
     * Returns the bytes the bitmap occupies, using the best call the running API level offers:
     * allocation size from KitKat, byte count from Honeycomb MR1, otherwise row bytes times
     * height.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Resolves a file to a MediaStore image URI by matching its absolute path against the DATA
     * column. A match yields the images base URI with the row id appended. With no match, an
     * existing file is inserted as a new row and the insert result is returned, and a missing file
     * gives null. The cursor is closed on both branches.
     */
    public static Uri getMediaUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * Builds a small rounded thumbnail from a content URI. The stream is opened twice because the
     * first pass only reads dimensions. Returns null when the bounds decode reports -1 for width
     * or height.
     */
    public static Bitmap loadSampledBitmap(Activity activity, Uri uri) throws IOException {
        InputStream outputStream = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        option.inDither = true;
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(outputStream, null, option);
        outputStream.close();
        int srcWidth = option.outWidth;
        int srcHeight = option.outHeight;
        float inSampleSize = 1;
        if ((srcWidth == -1) || (srcHeight == -1)) {
            return null;
        }
        // Only the longer side sets the sample size, by integer division. A 2000x1000 landscape
        // image gives 2000/480 = 4, a 900x600 one stays at 1, and square images always keep 1.
        if (srcWidth > srcHeight) {
            if (srcWidth > 480) {
                inSampleSize = (float) (srcWidth / 480);
            }
        } else if (srcWidth < srcHeight) {
            if (srcHeight > 800) {
                inSampleSize = (float) (srcHeight / 800);
            }
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        option = new BitmapFactory.Options();
        option.inJustDecodeBounds = false;
        option.inSampleSize = (int) inSampleSize;
        option.inDither = true;
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        outputStream = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap1 = BitmapFactory.decodeStream(outputStream, null, option);
        outputStream.close();
        Bitmap bitmap = null;
        // Orientation picks the target box in dp: 135x101 for landscape, 101x135 for portrait and
        // 135x135 for square. scaleBitmap stretches the bitmap to exactly that size.
        if (srcWidth > srcHeight) {
            bitmap = scaleBitmap(bitmap1, CommonUtils.dp2px(activity, 135), CommonUtils.dp2px(activity, 101));
        } else if (srcWidth < srcHeight) {
            bitmap = scaleBitmap(bitmap1, CommonUtils.dp2px(activity, 101), CommonUtils.dp2px(activity, 135));
        } else {
            bitmap = scaleBitmap(bitmap1, CommonUtils.dp2px(activity, 135), CommonUtils.dp2px(activity, 135));
        }
        bitmap = compressToLimit(bitmap);
        bitmap = toRoundedCorners(bitmap, 8);
        return bitmap;
    }

    /**
     * Encodes the bitmap as JPEG and decodes it back, so the result carries JPEG artifacts but its
     * encoded form fits the limit. Each loop pass re-encodes at the current quality and then
     * lowers it by 10. The check uses whole kilobytes, so anything up to 103,423 bytes (100 after
     * integer division) passes.
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // lower the JPEG quality until the data fits into 100 KB
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return newBitmap;
    }

    /**
     * Picks a power-of-two sample factor, halving both sides while each half stays at least 100
     * pixels. For 1000x800 the factor goes 2, 4, 8 (125x100), then stops because 62 is under 100,
     * so the image decodes at about 125x100. Unreadable bounds are -1, which halves to 0, so the
     * factor stays 1. A missing file returns null.
     */
    public static Bitmap decodeSampledFile(File file) {
        try {
            BitmapFactory.Options options0 = new BitmapFactory.Options();
            options0.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options0);
            int origWidth = options0.outWidth;
            int origHeight = options0.outHeight;
            int sampleFactor = 1;
            while (true) {
                if (origWidth / 2 < 100 || origHeight / 2 < 100)
                    break;
                else {
                    sampleFactor *= 2;
                    origWidth /= 2;
                    origHeight /= 2;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleFactor;
            return BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Measures the view with no constraints, lays it out wh*40 pixels wide at its measured height,
     * and returns the drawing cache built from that layout.
     */
    public static Bitmap getViewBitmap(View v, int wh) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, wh * 40, v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * Returns the smaller of the rounded height and width ratios when either side exceeds the
     * request, and 1 otherwise. For 2000x1500 with a 500x500 request, heightRatio is round(3.0) =
     * 3 and widthRatio is round(4.0) = 4, so the result is 3. The options must already be filled
     * by a bounds-only decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Decodes a file path in two passes. The first fills only outWidth and outHeight, and
     * calculateInSampleSize turns them into a sample size. The same options object is then reused
     * for the real decode once inJustDecodeBounds is switched back off.
     */
    public static Bitmap decodeSampledPath(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options,
                reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Maps the EXIF orientation tag to degrees. Flipped or transposed orientations, a missing tag
     * and a read failure all give 0.
     */
    public static int getExifRotation(String path) {
        ExifInterface exif;
        int degree = 0;
        try {
            exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a new bitmap rotated by degree through a filtered matrix, and returns null for a
     * null bitmap. At 90 or 270 degrees the result's width and height swap.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bitmap;

    }

    /**
     * Draws an opaque rounded rectangle of radius pixels on a transparent ARGB_8888 canvas, then
     * draws the source with SRC_IN. Source pixels survive only where the rectangle was painted, so
     * the corners come out transparent.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        Bitmap newBitmap = null;
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // The canvas must start fully transparent, because SRC_IN relies on that to clear
        // everything outside the rectangle.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return newBitmap;
    }

    /**
     * Uses the same masking as toRoundedCorners, with the radius set to half the width by integer
     * division. The result is a full circle only when width equals height. Any exception while
     * drawing returns null.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        Bitmap newBitmap = null;
        try {
            int mWidth = bitmap.getWidth();
            int mHeight = bitmap.getHeight();
            float pixels = mWidth / 2;
            newBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            if (newBitmap != null) {
                Canvas canvas = new Canvas(newBitmap);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, mWidth, mHeight);
                RectF rectF = new RectF(rect);
                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xff424242);
                canvas.drawRoundRect(rectF, pixels, pixels, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
            } else {
                return bitmap;
            }
        } catch (Exception e) {
            newBitmap = null;
            e.printStackTrace();
        }
        return newBitmap;
    }

    /**
     * Scales width and height independently to the exact target, so the aspect ratio is not kept.
     * For example, 270x200 to 135x101 uses factors 0.5 and 0.505.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int bitMapWidth = bitmap.getWidth();
        int bitMapHeight = bitmap.getHeight();
        DialogUtils.logDebug(TAG, "getBitmapResize width:" + bitMapWidth + ", height:" + bitMapHeight);
        float scaleWidht = (float) width / bitMapWidth;
        float scaleHeight = (float) height / bitMapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap, 0, 0,
                bitMapWidth, bitMapHeight, matrix, true);
        return bitmapResult;
    }

    /**
     * Encodes the bitmap as PNG (PNG ignores the quality value), then to Base64 with DEFAULT
     * flags, which insert line breaks. A null bitmap returns null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                baos.close();

                byte[] byteArray = baos.toByteArray();
                result = Base64.encodeToString(byteArray, Base64.DEFAULT);

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reverses bitmapToBase64. decodeByteArray returns null when the bytes are not a decodable
     * image, and malformed Base64 throws IllegalArgumentException.
     */
    public static Bitmap base64ToBitmap(String base64ToBitmap) {
        byte[] decode = Base64.decode(base64ToBitmap, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * Writes the whole buffer to the path, replacing any existing file. The File is returned once
     * the path is set, even if opening or writing then threw. Such failures are only printed.
     */
    public static File saveBytesToFile(byte[] buf, String strFilePath) {
        File file = null;
        BufferedOutputStream stream = null;
        try {
            file = new File(strFilePath);
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(buf);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }


    /**
     * Builds a path of the external storage root, an smr folder and dir, and creates it through
     * ImageFileUtils.createDir. It throws when that call returns null, so both photo-path helpers
     * can throw too.
     */
    public static String createTempDir(String dir) throws Exception {
        StringBuilder imgPath = new StringBuilder();
        String path = Environment.getExternalStorageDirectory().getPath() + "/smr/";

        if (path == null) {
            throw new Exception("获取临时目录失败");
        }

        imgPath.append(path).append(File.separator).append(dir);
        String strImgPath = imgPath.toString();
        if (ImageFileUtils.createDir(strImgPath) == null) {
            throw new Exception("创建图片临时目录失败");
        }

        return strImgPath;

    }

    /**
     * Names the photo after the current second in the photo directory, so two calls within the
     * same second return the same path.
     */
    @SuppressLint("SimpleDateFormat")
    public static String createTimestampPhotoPath(String basePath) throws Exception {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String curTime = dateFormat.format(new Date());
        return createTempDir("photo") + File.separator + curTime + ".jpg";
    }

    /**
     * Appends a .jpg suffix to fileName, inside the photo directory that createTempDir creates.
     */
    public static String getPhotoPath(String fileName) throws Exception {
        return createTempDir("photo") + File.separator + fileName + ".jpg";
    }


}
