/*
 * Shows a grid of images, one per entry of urls. Each entry is joined to
 * Constants.IMAGE_URL_PREFIX and loaded through the ImageLoaderUtil singleton into the imageView
 * of univ_envir_grid_item, with default_img passed to the loader. Rows are recycled through a view
 * holder kept in each view's tag.
 */
package com.prinetra.university.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;

import java.util.ArrayList;

/**
 * 传入的是那些图片的URL地址
 * 展示的是相关的图片
 */
public class SimpleImageGridAdapter extends BaseAdapter {
    private static final String TAG = "SimpleImageGridAdapter";

    private Context context;
    /**
     * Held by reference and must not be null, because getCount calls size() on it. Changes to the
     * list appear only when the grid asks for rows again, for example after notifyDataSetChanged.
     */
    private ArrayList<String> urls;

    public SimpleImageGridAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder imageViewHolder;
        // A view is inflated only when there is none to reuse; a reused view gets its ImageView
        // from the holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.univ_envir_grid_item, null);
            imageViewHolder = new ImageViewHolder(convertView);
            convertView.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) convertView.getTag();
        }

        if (position > urls.size()) return null;

        // The stored entry is appended after Constants.IMAGE_URL_PREFIX; an empty entry starts no load, so the
        // ImageView keeps what it showed before.
        String imageUrl = Constants.IMAGE_URL_PREFIX + urls.get(position);
        if (EmptyUtils.isNotEmpty(urls.get(position))) {
            // No separator is added: an entry "img/1.jpg" is loaded from IMAGE_URL_PREFIX +
            // "img/1.jpg", so each entry must fit directly after the prefix.
            ImageLoaderUtil.getInstance().loadImage(imageUrl, R.drawable.default_img, imageViewHolder.imageView);
        }
        return convertView;
    }

    private class ImageViewHolder {
        private ImageView imageView;

        public ImageViewHolder(View convertView) {
            imageView = convertView.findViewById(R.id.imageView);
        }

    }
}
