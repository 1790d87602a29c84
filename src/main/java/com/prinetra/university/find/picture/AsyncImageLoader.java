/*
 * Loads bitmaps into ImageView pairs, keyed by the item's thumbnail path when it has one and
 * otherwise by its full path. loadImage first checks a soft-reference cache. On a hit it fires the
 * callback and sets the image at once, on the calling thread. On a miss it clears the view,
 * decodes on a new thread, caches the result and posts the callback through a Handler.
 * decodeSampled opens the file twice: once for bounds only, then at a power-of-two sample size.
 */
package com.prinetra.university.find.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public class AsyncImageLoader {
    public final String tag = getClass().getSimpleName();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * this loader; the background decode delivers its callback there.
     */
    public Handler handler = new Handler();
    /**
     * Soft references let the collector reclaim bitmaps under memory pressure, so a key that is
     * present can still yield null and force a fresh decode.
     */
    private ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

    public interface ImageLoadCallback {
        void onImageLoaded(ImageView imageView, ImageView mask, Bitmap bitmap, Object... params);
    }


    public AsyncImageLoader() {
    }

    public void cacheBitmap(String key, Bitmap bitmap) {
        if (EmptyUtils.isNotEmpty(key) && bitmap != null)
            softCache.put(key, new SoftReference<Bitmap>(bitmap));
    }

    public void loadImage(final ImageView imageView, final ImageView mask, final ImageItem item, final ImageLoadCallback callback) {
        final String thumbnail = item.thumbnail;
        final String path = item.path;

        if (EmptyUtils.isEmpty(thumbnail) && EmptyUtils.isEmpty(path)) {
            DialogUtils.logDebug(tag, "no paths pass in");
            return;
        }

        String imagePath;
        final boolean fromFile;
        // A thumbnail wins over the full path; fromFile means the thumbnail is decoded directly,
        // with path as the sampled fallback when that decode returns null.
        if (EmptyUtils.isNotEmpty(thumbnail)) {
            fromFile = true;
            imagePath = thumbnail;
        } else if (EmptyUtils.isNotEmpty(path)) {
            fromFile = false;
            imagePath = path;
        } else {
            return;
        }

        final String cacheKey = imagePath;
        if (softCache.containsKey(cacheKey)) {
            final SoftReference<Bitmap> reference = softCache.get(cacheKey);
            Bitmap bitmap = reference.get();
            if (bitmap != null) {
                if (callback != null)
                    callback.onImageLoaded(imageView, mask, bitmap, path, item.selected);

                imageView.setImageBitmap(bitmap);
                DialogUtils.logDebug(tag, "hit cache");
                return;
            }
        }


        // Clears the old image so nothing from an earlier load shows while decoding; on this path
        // the view changes again only if the callback sets it.
        imageView.setImageBitmap(null);
        new Thread() {
            Bitmap bitmap;

            @Override
            public void run() {
                try {
                    if (fromFile) {
                        bitmap = BitmapFactory.decodeFile(thumbnail);
                        if (bitmap == null)
                            bitmap = decodeSampled(path);
                    } else
                        bitmap = decodeSampled(path);

                } catch (Exception e) {
                    // ignored: falls back to the placeholder bitmap below
                }

                if (bitmap == null) {
                    bitmap = ImageAlbumActivity.bitmapCache;
                }

                // Stored under the thumbnail key when one exists, so the next call for the same
                // item hits the cache, even when the fallback bitmap was used.
                cacheBitmap(cacheKey, bitmap);
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onImageLoaded(imageView, mask, bitmap, path, item.selected);
                        }
                    });
                }
            }
        }.start();
    }

    public Bitmap decodeSampled(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(in, null, options);
        in.close();


        // find the power-of-two exponent that brings both sides down to at most 256px
        int sampleSize = 0;
        // For a 1000x800 image, shifting by 1 gives 500x400 and by 2 gives 250x200, so the loop
        // stops at 2 and inSampleSize becomes 4; images already within 256px keep a sample size of
        // 1.
        while (options.outWidth >> sampleSize > 256 || options.outHeight >> sampleSize > 256)
            sampleSize++;

        in = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2, sampleSize);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }


}
