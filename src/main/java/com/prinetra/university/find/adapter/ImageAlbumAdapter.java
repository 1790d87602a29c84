/*
 * Adapts a list of ImageBucket albums to rows built in code, each a horizontal layout with a
 * square cover and a name with its count. Row views are reused through a ViewHolder kept in the
 * row's tag. Each cover is filled asynchronously by the shared AsyncImageLoader, whose callback
 * drops bitmaps that arrive for a row already showing another album.
 */
package com.prinetra.university.find.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.find.picture.AsyncImageLoader;
import com.prinetra.university.find.picture.ImageBucket;

import java.util.List;

/**
 * List of picture albums: the album's first picture, its name and its picture count.
 */
public class ImageAlbumAdapter extends BaseAdapter {

    private final Context context;
    private final List<ImageBucket> albums;
    /**
     * One loader serves all rows and is created with the adapter.
     */
    private final AsyncImageLoader imageLoader = new AsyncImageLoader();
    private final AsyncImageLoader.ImageLoadCallback callback = new AsyncImageLoader.ImageLoadCallback() {
        @Override
        public void onImageLoaded(ImageView imageView, ImageView mask, Bitmap bitmap, Object... params) {
            // Rows are reused: only a cover still showing the loaded path takes the bitmap.
            if (params[0].equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    };

    public ImageAlbumAdapter(Context context, List<ImageBucket> albums) {
        this.context = context;
        // The list is kept by reference, so later changes to it appear once notifyDataSetChanged
        // is called.
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Sizes are given in dp and scaled. On a density of 2.0, 10 dp gives 20 px of padding
            // and 64 dp gives a 128 px cover.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.cover = new ImageView(context);
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int) (64 * density);
            row.addView(holder.cover, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(context);
            holder.name.setTextSize(16);
            holder.name.setPadding(padding, 0, 0, 0);
            row.addView(holder.name);
            // The holder rides on the row, so a recycled convertView skips all the building above.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageBucket album = albums.get(position);
        // An album named Camera with 12 pictures shows as "Camera(12)".
        holder.name.setText(album.bucketName + "(" + album.count + ")");
        // Every album holds at least one picture; its first one is the cover.
        holder.cover.setImageBitmap(null);
        // Tagged before the load starts so the callback can compare against the path this row now
        // wants.
        holder.cover.setTag(album.imageList.get(0).path);
        imageLoader.loadImage(holder.cover, null, album.imageList.get(0), callback);
        return convertView;
    }

    static class ViewHolder {
        ImageView cover;
        TextView name;
    }
}
