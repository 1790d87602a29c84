package com.prinetra.university.mine.point.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.prinetra.university.mine.point.bean.Integral;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Lists gift entries as rows, each with an image, an optional title and a highlighted points
 * value. Each row's holder is created once and kept in the view's tag. getView then looks up the
 * entry at the position, loads its image from the shared prefix plus the entry's path, and fills
 * the two text views. The list passed in is held as it is, so getCount follows its size.
 */
public class IntegralGiftAdapter extends BaseAdapter {
    private Context context;
    private List<Integral.ExtraDataBean.InfoBean._1Bean> gifts;

    public IntegralGiftAdapter(Context context, List<Integral.ExtraDataBean.InfoBean._1Bean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_exchange_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > gifts.size()) {
            convertView = null;
        } else {
            Integral.ExtraDataBean.InfoBean._1Bean info = gifts.get(position);
            // The shared ImageLoader loads the image asynchronously, using the display options
            // from Constants.
            ImageLoader.getInstance().displayImage(Constants.IMAGE_URL_PREFIX+info.getImg(), holder.userIv, Constants.IMAGE_DISPLAY_OPTIONS);
            // A recycled row may still have its title hidden from an earlier entry, so the other
            // branch must set the view VISIBLE again as well as setting the text.
            if (TextUtils.isEmpty(info.getTitle())) {
                holder.userNameTv.setVisibility(View.GONE);
            } else {
                holder.userNameTv.setText(info.getTitle());
                holder.userNameTv.setVisibility(View.VISIBLE);
            }

            // Only the first fen-length characters are coloured. A fen of "50" colours indexes 0
            // and 1, which matches the number only when the string resource places it first.
            SpannableString point = new SpannableString(context.getString(R.string.mine_exchange_point, info.getFen()));
            int pointLength = info.getFen().length();
            point.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, pointLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.userSignatureTv.setText(point);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.userIv)
        ImageView userIv;
        @Bind(R.id.userNameTv)
        TextView userNameTv;
        @Bind(R.id.userSignatureTv)
        TextView userSignatureTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
