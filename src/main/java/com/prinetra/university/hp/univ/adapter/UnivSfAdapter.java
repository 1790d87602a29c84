/*
 * Lists Sf entries from a caller-owned list. Each row shows a name, a reformatted introduction and
 * an image loaded through loadCornerImg. getView reuses rows through the holder kept in the view
 * tag, and it rewrites every field, including the image, on each bind.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.bean.Sf;

import java.util.ArrayList;

public class UnivSfAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Sf> sfs;

    public UnivSfAdapter(Context context, ArrayList<Sf> sfs) {
        this.context = context;
        this.sfs = sfs;
    }

    @Override
    public int getCount() {
        return sfs.size();
    }

    @Override
    public Object getItem(int position) {
        return sfs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.univ_sf_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > sfs.size()) {
            return null;
        }
        // The entry and its introduction must be non-null, since their methods are called
        // directly.
        Sf sf = sfs.get(position);
        holder.sfNameTv.setText(sf.getName());
        String str = sf.getIntr().replaceAll("[' ']+", "").replaceAll("\\s+", "\n ").replaceAll("[' ']+", "　　");
        // Multi-line text also gets the same indent before its first paragraph, so every paragraph
        // starts indented. Single-line text is left unindented.
        if (str.contains("\n")) {
            holder.sfIntroTv.setText("　　" + str);
        } else {
            holder.sfIntroTv.setText(str);
        }
        String portraitUrl = Constants.IMAGE_URL_PREFIX + sf.getPortrait();
        // A non-empty portrait name loads with the default image as placeholder. Otherwise the
        // default image is set directly, clearing any picture left on a recycled row.
        if (EmptyUtils.isNotEmpty(sf.getPortrait())) {
            ImageLoaderUtil.getInstance().loadCornerImg(portraitUrl,holder.sfIv,R.drawable.default_img,10);
        } else {
            holder.sfIv.setImageResource(R.drawable.default_img);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sfIv)
        ImageView sfIv; //头像
        @BindView(R.id.sfNameTv)
        TextView sfNameTv; //名字
        @BindView(R.id.sfIntroTv)
        TextView sfIntroTv; //介绍

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
