/*
 * Data binding adapters that map custom htjy attributes, plus a few android ones, onto view
 * setters, Glide or ImageLoaderUtil image loading and text formatting. Most htjy resource adapters
 * skip the call when the id is 0 or less, so an unset binding leaves the view unchanged. The plain
 * android:src, android:background and drawable adapters apply the value unconditionally. With
 * requireAll false, missing attributes arrive as null, 0 or false.
 */
package com.prinetra.university.common_work.ui;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.binding.RadioSelection;

import java.text.DateFormat;

public class BindingAdapters {
    @BindingAdapter(value = "android:htjy_selected", requireAll = false)
    public static void setHtjySelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter(value = "android:htjy_enabled", requireAll = false)
    public static void setHtjyEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }


    @BindingAdapter(value = {"android:htjy_src_url", "android:htjy_src_place"}, requireAll = false)
    public static void loadPlaceholderImage(ImageView imageView, final String url, final int placeholder) {
        ImageLoaderUtil.getInstance().loadImage(url, placeholder, imageView);
    }

    @BindingAdapter(value = {"android:htjy_src_corner_url", "android:htjy_src_corner_place", "android:htjy_src_corner_size", "android:htjy_src_corner_original",},
            requireAll = false)
    public static void loadCornerImage(ImageView imageView, final String url, final int placeholder, final int sizeInPx, final boolean isOriginalSize) {
        RequestOptions requestOptions;
        // Center crop is the default. A positive sizeInPx chains rounded corners after the crop,
        // so they are cut from the cropped image; for example, 12 gives corners with a 12px
        // radius.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop());
        if (sizeInPx > 0) {
            com.bumptech.glide.load.MultiTransformation transformation = new com.bumptech.glide.load.MultiTransformation(new CenterCrop(),
                    new RoundedCorners(sizeInPx));
            options = RequestOptions.bitmapTransform(transformation);
        }
        if (isOriginalSize) {
            // Integer.MIN_VALUE is Glide's original-size marker, so the image loads at its own
            // dimensions instead of the view's.
            requestOptions=options.override(Integer.MIN_VALUE);
        }else{
            requestOptions=options;
        }
        // placeholder is a resource id, or 0 when its attribute is missing. Both source and
        // transformed results are cached on disk, and the fade-in is skipped.
        Glide.with(imageView.getContext()).load(url).apply(requestOptions.placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(imageView);
    }


    @BindingAdapter(value = {"android:htjy_src_circle_url", "android:htjy_src_circle_place"}, requireAll = false)
    public static void loadCircleImage2(ImageView imageView, final String url, final int placeholder) {
        ImageLoaderUtil.getInstance().loadCircleImage(url, placeholder, imageView);
    }

    @BindingAdapter(value = {"android:htjy_src_centercrop_url", "android:htjy_src_centercrop_corner"}, requireAll = false)
    public static void loadCenterCropCorner(ImageView imageView, final String url, final int corner) {
        // A positive corner delegates to ImageLoaderUtil; otherwise Glide center-crops with a
        // transparent placeholder.
        if (corner > 0) {
            ImageLoaderUtil.getInstance().loadCornerImg(url, imageView, android.R.color.transparent, corner);
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop());
            Glide.with(imageView.getContext()).load(url).apply(options.placeholder(android.R.color.transparent).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(imageView);
        }
    }

    @BindingAdapter(value = {"android:htjy_time", "android:htjy_format"}, requireAll = false)
    public static void setTimeText(TextView textView, final String time, final DateFormat dateFormat) {
        if (EmptyUtils.isNotEmpty(time)) {
            if(dateFormat==null) {
                // time is seconds since the epoch as text and is scaled to milliseconds, so
                // "1500000000" becomes 1500000000000. A null format uses the TimeUtils default
                // pattern. A non-numeric string makes Long.valueOf throw NumberFormatException,
                // and an empty one leaves the text untouched.
                textView.setText(TimeUtils.millis2String(1000 * Long.valueOf(time)));
            }else{
                textView.setText(TimeUtils.millis2String(1000 * Long.valueOf(time), dateFormat));
            }
        }
    }

    @BindingAdapter(value = {"android:htjy_onCheckedChanged"})
    public static void setOnCheckedChanged(RadioGroup group, final RadioSelection selection) {
        // Every later change is forwarded to selection, and a null selection is simply ignored.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (selection != null) {
                    selection.setSelectedIndex(group, checkedId);
                }
            }
        });
        // The current state is pushed once at bind time, because the listener fires only on
        // changes. getCheckedRadioButtonId returns -1 when nothing is checked, which the > 0 test
        // filters out.
        if (selection != null) {
            if (group.getCheckedRadioButtonId() > 0) {
                selection.setSelectedIndex(group, group.getCheckedRadioButtonId());
            }
        }
    }

    @BindingAdapter(value = {"android:htjy_inputType"})
    public static void setInputType(EditText view, int inputType) {
        // 0 is the unset value, so the EditText keeps the input type from its layout.
        if (inputType != 0) {
            view.setInputType(inputType);
        }
    }

    @BindingAdapter(value = {"android:htjy_textHtml"})
    public static void setHtmlText(TextView view, String html) {
        // Null or empty HTML leaves the existing text in place.
        if (!TextUtils.isEmpty(html)) {
            view.setText(Html.fromHtml(html));
        }
    }

    @BindingAdapter(value = {"android:htjy_textColor"})
    public static void setTextColorRes(TextView view, int resId) {
        // resId is a color resource id, not a color value, and 0 or less keeps the current color.
        if (resId > 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), resId));
        }
    }

    /**
     * The int is used as a drawable resource id with no guard, unlike setHtjySrc.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setSrcRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter(value = {"android:background"})
    public static void setBackgroundRes(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    @BindingAdapter(value = {"android:backgroundColor"})
    public static void setBackgroundColorValue(View view, int color) {
        // color is a packed ARGB value, not a resource id.
        view.setBackgroundColor(color);
    }

    @BindingAdapter(value = {"android:drawableLeft"})
    public static void setDrawableLeft(TextView view, int resId) {
        try {
            Drawable drawable = view.getResources().getDrawable(resId);
            // setCompoundDrawables draws with the bounds as given, so they are set to the
            // intrinsic size first. The other three sides are copied from the current drawables,
            // so only the left one changes.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Drawable ds[] = view.getCompoundDrawables();
            view.setCompoundDrawables(drawable, ds[1], ds[2], ds[3]);
        } catch (Resources.NotFoundException e) {
            // A missing resource is printed, and the view keeps its current drawables.
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = {"android:drawableTop_htjy"})
    public static void setDrawableTop(TextView view, int resId) {
        try {
            Drawable drawable = view.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Drawable ds[] = view.getCompoundDrawables();
            // Same steps as the left variant, but only the top drawable is replaced.
            view.setCompoundDrawables(ds[0], drawable, ds[2], ds[3]);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = {"android:htjy_src"})
    public static void setHtjySrc(ImageView view, int resId) {
        // Unlike setSrcRes, 0 or less keeps the current image.
        if (resId > 0) {
            view.setImageResource(resId);
        }
    }

    @BindingAdapter(value = {"android:htjy_background"})
    public static void setHtjyBackground(View view, int resId) {
        if (resId > 0) {
            view.setBackgroundResource(resId);
        }
    }

    @BindingAdapter(value = {"android:htjy_backgroundColor"})
    public static void setHtjyBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    @BindingAdapter(value = {"android:htjy_drawableLeft"})
    public static void setHtjyDrawableLeft(TextView view, int resId) {
        try {
            Drawable drawable = view.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Drawable ds[] = view.getCompoundDrawables();
            view.setCompoundDrawables(drawable, ds[1], ds[2], ds[3]);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = {"android:htjy_textsize"})
    public static void setHtjyTextSize(TextView view, int size) {
        // size is in raw pixels, not sp, so it does not follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }
}
