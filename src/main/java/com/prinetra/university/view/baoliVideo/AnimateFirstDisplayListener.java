/*
 * Fades an image in over 500 ms the first time a given URI finishes loading, and shows it without
 * animation on later loads of that URI. The record of seen URIs is a static synchronized list
 * shared by every instance, so a URI already shown through one listener is not faded by another.
 */
package com.prinetra.university.view.baoliVideo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
    boolean cacheFound;

    public AnimateFirstDisplayListener() {
    }

    public static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
        if (loadedImage != null) {
            // The cast has no check, so the view passed in must be an ImageView whenever a bitmap
            // arrives.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                // The URI is recorded only after the fade starts, so a later load of the same URI
                // skips the animation.
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
