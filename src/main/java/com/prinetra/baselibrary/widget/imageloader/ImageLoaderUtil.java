/*
 * Wraps Glide behind a lazily created singleton. Every method starts a request bound to the view's
 * context (or a given one), applies the RequestOptions built by placeholderOf along with any crop
 * transforms, and loads into the ImageView. The listener variants wrap an ImageLoadListener in a
 * Glide RequestListener, which reports the outcome and then lets Glide display the result.
 */
package com.prinetra.baselibrary.widget.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.prinetra.baselibrary.widget.imageloader.listener.ImageLoadListener;

/**
 * Loads images by URL into ImageViews with Glide. The placeholder resource shows while loading
 * and when the load fails; corner radii are in pixels.
 */
public class ImageLoaderUtil {

    /**
     * Holds no state of its own and is created on the first getInstance call.
     */
    private static ImageLoaderUtil instance;

    private ImageLoaderUtil() {
    }

    /**
     * Synchronized so that two threads racing on the first call get the same instance.
     */
    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void loadImage(String url, ImageView imageView) {
        // Glide.with on the view's context ties the request to the lifecycle of that context.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void loadImage(String url, int placeholder, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholderOf(placeholder))
                .into(imageView);
    }

    public void loadImageWithListener(String url, int placeholder, ImageView imageView, ImageLoadListener listener) {
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholderOf(placeholder))
                .listener(toRequestListener(listener))
                .into(imageView);
    }

    public void loadCircleImage(String url, int placeholder, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholderOf(placeholder).circleCrop())
                .into(imageView);
    }

    public void loadCentercropCircleImage(String url, int placeholder, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholderOf(placeholder).transforms(new CenterCrop(), new CircleCrop()))
                .into(imageView);
    }

    public void loadCornerImg(String url, ImageView imageView, int placeholder, int corner) {
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholderOf(placeholder).transforms(new CenterCrop(), new RoundedCorners(corner)))
                .into(imageView);
    }

    public void loadCornerImgWithListener(String url, ImageView imageView, int placeholder, int corner, ImageLoadListener listener) {
        Glide.with(imageView.getContext()).load(url)
                .apply(placeholderOf(placeholder).transforms(new CenterCrop(), new RoundedCorners(corner)))
                .listener(toRequestListener(listener))
                .into(imageView);
    }

    public void loadCenterCropWithCorner(Context context, String url, ImageView imageView, int corner) {
        // Unlike the other methods, this one binds the request to the given context and sets no
        // placeholder or error image.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(corner)))
                .into(imageView);
    }

    /**
     * Frees the images held in memory (call on the main thread).
     */
    public void clearImageMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    private static RequestOptions placeholderOf(int placeholder) {
        // The same resource serves as both placeholder and error image, so a failed load looks
        // like one still in progress.
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    private static RequestListener<Drawable> toRequestListener(final ImageLoadListener listener) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The wrapped listener is called without a null check, so callers must pass one.
                listener.onLoadError(e, model, target, isFirstResource);
                // Returning false lets Glide go on to update the target, showing the error image
                // here and the loaded image below.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onLoadReady(resource, model, target, dataSource, isFirstResource);
                return false;
            }
        };
    }
}
