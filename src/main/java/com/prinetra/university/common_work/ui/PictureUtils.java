/*
 * Both helpers start the picture selector from the fragment, limited to one picture in single mode
 * with compression on; they differ only in the source. mimeType is passed through unchanged and
 * decides what may be picked.
 */
package com.prinetra.university.common_work.ui;

import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

/**
 * Picks one picture for a fragment, from the camera or the gallery. The compressed result comes
 * back to the fragment's onActivityResult with request code PictureConfig.CHOOSE_REQUEST.
 */
public class PictureUtils {

    public static void openCamera(Fragment fragment, int mimeType) {
        PictureSelector.create(fragment)
                .openCamera(mimeType)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void openGallery(Fragment fragment, int mimeType) {
        PictureSelector.create(fragment)
                .openGallery(mimeType)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
