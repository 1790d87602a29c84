/*
 * Reads the media store twice per load. First it reads the thumbnail table into a map from image
 * id to thumbnail path. Then it reads every image, newest modified first, and groups them into
 * ImageBucket albums keyed by bucket name. The singleton holds the ContentResolver from init and
 * the last loaded list, which getImageBuckets returns until a refresh is asked for.
 */
package com.prinetra.university.find.picture;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from the media store and groups them by album (bucket). The albums
 * are read once and kept, so every screen sees them in the same order; pass refresh true to read
 * them again.
 */
public class AlbumLoader {

    private static final AlbumLoader INSTANCE = new AlbumLoader();

    /**
     * Set by init; calling getImageBuckets before init fails on the null resolver.
     */
    private ContentResolver resolver;
    private List<ImageBucket> buckets;

    private AlbumLoader() {
    }

    public static AlbumLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        resolver = context.getContentResolver();
    }

    public List<ImageBucket> getImageBuckets(boolean refresh) {
        // Without refresh, every caller gets the same cached list object.
        if (buckets == null || refresh) {
            buckets = load();
        }
        return buckets;
    }

    private List<ImageBucket> load() {
        Map<String, String> thumbnails = new HashMap<>();
        Cursor thumbs = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                null, null, null);
        // A null cursor leaves the map empty, so every image gets a null thumbnail.
        if (thumbs != null) {
            while (thumbs.moveToNext()) {
                thumbnails.put(thumbs.getString(0), thumbs.getString(1));
            }
            thumbs.close();
        }

        // Insertion order is kept and rows come newest first. So the album with the latest
        // modified picture is listed first, and each album's pictures run from newest to oldest.
        Map<String, ImageBucket> byName = new LinkedHashMap<>();
        Cursor images = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (images != null) {
            while (images.moveToNext()) {
                ImageItem item = new ImageItem();
                item.id = images.getString(0);
                item.path = images.getString(2);
                item.thumbnail = thumbnails.get(item.id);
                String name = images.getString(1);
                // Images with a null bucket name share one album, since the map allows a null key.
                ImageBucket bucket = byName.get(name);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = name;
                    bucket.imageList = new ArrayList<>();
                    byName.put(name, bucket);
                }
                bucket.imageList.add(item);
                bucket.count++;
            }
            images.close();
        }
        return new ArrayList<>(byName.values());
    }
}
