/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): opens the system's picture picker or camera
 * for the calling activity or fragment, and turns what the system hands back into LocalMedia (copied,
 * and compressed when asked, into the picker's cache folder). Previews pictures full screen.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The application, for reading what the picker returned. */
    static Context appContext;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Picks from the gallery; mimeType is a PictureMimeType kind. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** Takes a picture with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** For openExternalPreview: the preview's theme. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 1, false).themeStyle(themeStyleId);
    }

    /** Plays a video with the system's player. */
    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Plays an audio file with the system's player. */
    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type));
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The pictures in the result of a picker opened through forResult. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        try {
            File dir = PictureFileUtils.getCacheDir(appContext);
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                // A camera without an output file hands back a small bitmap.
                File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(media(file, "image/jpeg", dir));
            }
            for (int i = 0; i < uris.size() && i < PictureSelectionModel.lastMaxSelectNum; i++) {
                Uri uri = uris.get(i);
                String type = appContext.getContentResolver().getType(uri);
                File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + i);
                try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(media(file, type == null ? "image/jpeg" : type, dir));
            }
        } catch (IOException e) {
            // What could be read is returned.
        }
        return result;
    }

    private static LocalMedia media(File file, String type, File dir) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        String compressPath = null;
        if (PictureSelectionModel.lastCompress && type.startsWith("image")) {
            // JPEG at quality 80, halved until the longer side is at most 1920 pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1920) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap != null) {
                File compressed = new File(dir, "compress_" + file.getName() + ".jpg");
                try (OutputStream out = new FileOutputStream(compressed)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                compressPath = compressed.getPath();
            }
        }
        return new LocalMedia(file.getPath(), compressPath, bounds.outWidth, bounds.outHeight, type);
    }
}
