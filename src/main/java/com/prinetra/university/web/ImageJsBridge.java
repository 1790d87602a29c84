/*
 * Called from page JavaScript to open a full-screen preview of the page's images, starting at the
 * image that was tapped.
 */
package com.prinetra.university.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageJsBridge {
    private Context context;

    public ImageJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String src, String imgUrlStr) {
        // imgUrlStr is a comma-separated list; a null or empty value gives no images and no
        // preview.
        String[] imgUrls = new String[0];
        List<LocalMedia> medias = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(imgUrlStr)) {
            imgUrls = imgUrlStr.split(",");
        }
        int index = 0;
        for (int i = 0; i < imgUrls.length; i++) {
            // Only entries that start with http are kept, so data URLs and other schemes are left
            // out.
            if (imgUrls[i].startsWith("http")) {
                LocalMedia media = new LocalMedia();
                media.setPath(imgUrls[i]);
                medias.add(media);
                if (imgUrls[i].equals(src)) {
                    // position within the preview list, which skips non-http entries
                    index = medias.size() - 1;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(medias)) {
            // Requires the context to be an Activity. If src matches no kept entry, index stays 0,
            // and when src appears twice the last match wins.
            PictureSelector.create((Activity) context)
                    .themeStyle(R.style.picture_white_style)
                    .openExternalPreview(index, medias);
        }
    }
}
