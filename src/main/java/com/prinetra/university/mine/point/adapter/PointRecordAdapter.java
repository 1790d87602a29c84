/*
 * Feeds an AdapterView with point exchange history records through BaseAdapter. getView inflates a
 * row only when no recycled view is given. It stores a ViewHolder in the row's tag so later calls
 * reuse the bound views, then fills the row from the record at that position. The list reference
 * from the constructor is read on each call and is not copied.
 */
package com.prinetra.university.mine.point.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.PointRecordBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.util.CommonUtils;

import java.util.List;

public class PointRecordAdapter extends BaseAdapter {
    private Context context;
    private List<PointRecordBean> records;
    private static final String TAG = "PointRecordAdapter";

    public PointRecordAdapter(Context context, List<PointRecordBean> pointList) {
        this.context = context;
        records = pointList;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id moves with its row whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. Otherwise, the tag set here on first
        // inflation holds the row's ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_exchange_history_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > records.size()) {
            return null;
        }

        PointRecordBean record = records.get(position);
        String path = Constants.IMAGE_URL_PREFIX + record.getImg();
        ImageLoaderUtil.getInstance().loadImage(path, R.drawable.default_img, holder.ivImage);
        holder.tvTitle.setText(record.getTitle());
        holder.tvTitle.setVisibility(View.VISIBLE);
        SpannableString string = new SpannableString(record.getFen() + context.getString(R.string.mine_point));
        holder.tvFen.setText(string);
        holder.tvFen.setText(string);
        // The record's time string is turned into a long before it is formatted for display.
        long time = DataUtils.str2Long(record.getTime());
        holder.tvTime.setText(CommonUtils.formatDay(time));
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter. ButterKnife fills its fields when it is
     * constructed.
     */
    static class ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvFen)
        TextView tvFen;
        @BindView(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
