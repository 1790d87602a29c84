/*
 * Grid of images picked for a post, backed by the static state in BitmapScaler: pathList holds
 * chosen file paths, bitmapList holds the decoded bitmaps in the same order, and count is how many
 * paths have been processed. The grid shows one cell per bitmap plus a trailing add-picture cell.
 * loadImagesAsync decodes every path from index count onward on a new thread and posts message 1
 * to the handler after each image, which refreshes the grid. Deleting a cell removes the entry at
 * the same index from both lists and lowers count under the same class lock the loader holds, so
 * the lists and count change together.
 */
package com.prinetra.university.find.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.find.picture.BitmapScaler;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ImageFileUtils;

import java.io.IOException;

public class PublishGridAdapter extends BaseAdapter {
    private Context context;
    private static final String TAG = "FindPublishGridAdapter";
    /**
     * Created with the no-argument constructor, so it delivers messages on the thread that built
     * the adapter; that thread must have a Looper, normally the main thread, for
     * notifyDataSetChanged to run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what== 1) {
                notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };

    public PublishGridAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * getCount is at least 1, so this check always passes and every call starts a new background
     * load.
     */
    public void notifyImagesChanged() {
        if (getCount() > 0) {
            loadImagesAsync();
        }
    }

    @Override
    public int getCount() {
        // The extra cell is the add-picture button after the last image, so an empty list still
        // shows one cell.
        return BitmapScaler.bitmapList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.find_publish_grid_item, parent, false);
            holder = new GridItemHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.imageView);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.deleteIv);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // The last position is the add cell. With 9 images it sits at position 9 and is hidden, so
        // no more can be added; with 3 images position 3 shows the add icon.
        if ( position == BitmapScaler.bitmapList.size()) {
            holder.deleteButton.setVisibility(View.GONE);
            if (position == 9) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.interact_addpic));
            }
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageBitmap(BitmapScaler.bitmapList.get(position));
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // Set on every cell, including the add cell whose button is gone. The position captured at
        // bind time is the index removed from both lists.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.logDebug(TAG,
                        "position:" + position + ",size:" + BitmapScaler.bitmapList.size() + ",ddr size:" + BitmapScaler.pathList.size() + ",max:" + BitmapScaler.count);
                // Same lock as the loader, so a delete cannot interleave with a load that is
                // reading count or appending to the lists.
                synchronized (BitmapScaler.class) {
                    BitmapScaler.bitmapList.remove(position);
                    BitmapScaler.pathList.remove(position);
                    // Lowered so count still equals the number of processed paths after one is
                    // removed.
                    BitmapScaler.count--;
                }
                // Starts a load pass, which ends by posting the refresh message even when there is
                // nothing left to decode.
                notifyImagesChanged();
            }
        });
        return convertView;

    }

    public class GridItemHolder {
        public ImageView image;
        public ImageView deleteButton;
    }

    public void loadImagesAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (BitmapScaler.class) {
                // count indexes the next unprocessed path, and the loop runs until every path has
                // been handled. For example, count 2 with 4 paths processes indexes 2 and 3.
                while (BitmapScaler.count != BitmapScaler.pathList.size()) {
                    try {
                        String p = BitmapScaler.pathList.get(BitmapScaler.count);
                        System.out.println(p);
                        Bitmap bm = BitmapScaler.loadScaledBitmap(p);
                        BitmapScaler.bitmapList.add(bm);
                        // Saves a copy named after the file's base name, for example
                        // "/x/img_1.jpg" becomes "img_1"; a base name with no dot is kept whole.
                        int end = p.lastIndexOf(".") > p.lastIndexOf("/") ? p.lastIndexOf(".") : p.length();
                        ImageFileUtils.saveBitmap(bm,
                                "" + p.substring(p.lastIndexOf("/") + 1, end));
                        // Advanced only after the bitmap is appended, so each success keeps
                        // bitmapList.size() equal to count.
                        BitmapScaler.count++;
                        Message msg = Message.obtain();
                        msg.what = 1;
                        // Refreshes the grid after each image so images appear one by one instead
                        // of all at the end.
                        handler.sendMessage(msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (BitmapScaler.bitmapList.size() > BitmapScaler.count) {
                            BitmapScaler.count++;
                        } else {
                            BitmapScaler.pathList.remove(BitmapScaler.count);
                        }
                    }
                }
                }
                // Final refresh after the loop, sent even when no path was processed.
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

}
