/*
 * Shows a list of exchange records as rows, each with an image, a title, a highlighted points
 * value and a formatted time. getView inflates a row only once and keeps its holder in the view's
 * tag for reuse. It then reads the record at the position and fills the holder's four views. The
 * constructor keeps a reference to the caller's list rather than a copy, so getCount and getItem
 * follow that list's current contents.
 */
package com.prinetra.university.mine.point.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.point.bean.RecordsGift;
import com.prinetra.university.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ExchangeAdapter extends BaseAdapter {
    private Context context;
    private List<RecordsGift.ExtraDataBean.InfoBean> records;

    public ExchangeAdapter(Context context, List<RecordsGift.ExtraDataBean.InfoBean> records) {
        this.context = context;
        this.records = records;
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
        // The id is just the position, so an id does not follow its record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExchangeAdapter.ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the root element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_exchange_history_item, null);
            holder = new ExchangeAdapter.ViewHolder(convertView);
            // Keeping the holder on the tag lets a recycled row skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ExchangeAdapter.ViewHolder) convertView.getTag();
        }

        if (position > records.size()) {
            convertView = null;
        } else {
            RecordsGift.ExtraDataBean.InfoBean info = records.get(position);
            ImageLoader.getInstance().displayImage(Constants.IMAGE_URL_PREFIX+info.getImg(), holder.ivImage, Constants.IMAGE_DISPLAY_OPTIONS);
            holder.tvTitle.setText(info.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);

            // The span covers indexes 0 up to the length of the fen string, so it colours the
            // points value only when the formatted text starts with it. For a fen of "120",
            // characters 0 to 2 take the theme colour.
            SpannableString point = new SpannableString(context.getString(R.string.mine_exchange_point, info.getFen()));
            int pointLength = info.getFen().length();
            point.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, pointLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvFen.setText(point);

            // parseLong throws NumberFormatException if the time string is null or is not a plain
            // integer.
            long time = Long.parseLong(info.getTime());
            holder.tvTime.setText(CommonUtils.formatDateTime(time));
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvFen)
        TextView tvFen;
        @Bind(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
