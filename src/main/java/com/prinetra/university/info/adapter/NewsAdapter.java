/*
 * Feeds a Vector of News items to a ListView, one row per item, and reuses rows through a
 * ViewHolder kept in each row's tag. The adapter stores the caller's Vector reference, so the
 * caller edits that same Vector in place and then calls notifyDataSetChanged. Each row shows the
 * title, a formatted time, a count and, when enabled, an image loaded from a prefixed url.
 */
package com.prinetra.university.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.info.bean.News;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class NewsAdapter extends BaseAdapter {
    /**
     * This is the caller's own instance, and getCount and getView read it live on every call.
     */
    private Vector<News> newsItems;
    private Context context;
    private boolean showImages = false;

    public NewsAdapter(Context context, Vector<News> newsItems, boolean images) {
        this.context = context;
        this.newsItems = newsItems;
        this.showImages = images;
    }

    @Override
    public int getCount() {
        return newsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return newsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, so layout params declared on the row's root in
            // XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.info_news_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag instead of looking its views up
            // again.
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > newsItems.size()) {
            return null;
        }

        // The secondary typeface is applied on every call, including to recycled rows.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));
        News news = newsItems.get(position);
        // The item's image path is appended to the shared prefix to form the full url.
        String imgUrl = Constants.IMAGE_URL_PREFIX + news.getImg();
        if (showImages) {
            ImageLoaderUtil.getInstance().loadImage(imgUrl, R.drawable.default_img, holder.img);
        }
        // With images off the image view is GONE, so the text fills the row.
        holder.img.setVisibility(showImages ? View.VISIBLE : View.GONE);
        holder.title.setText(news.getTitle());
        // The time string is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException. It is shown as year-month-day hours:minutes.
        holder.digest.setText(CommonUtils.formatDate("yyyy-MM-dd  HH:mm", Long.valueOf(news.getTime())));
        holder.count.setText(news.getCount());

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.hp_news_img) ImageView img;
        @BindView(R.id.hp_news_title) TextView title;
        @BindView(R.id.hp_news_digest) TextView digest;
        @BindView(R.id.hp_news_count) TextView count;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
