/*
 * Feeds the seniors list to a ListView, one row per Senior with an image, a name and a content
 * line. The Vector is the one passed in by the activity, so items it adds show up after
 * notifyDataSetChanged. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.prinetra.university.hp.senior.adapter;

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
import com.prinetra.university.hp.senior.bean.Senior;

import java.util.Vector;

public class HpSeniorAdapter extends BaseAdapter {
    private Context context;

    private Vector<Senior> seniors;

    public HpSeniorAdapter(Context context, Vector<Senior> seniors) {
        this.context = context;
        this.seniors = seniors;
    }


    @Override
    public int getCount() {
        return seniors.size();
    }

    @Override
    public Object getItem(int position) {
        return seniors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated and its holder saved in the tag only when no recycled view is
        // offered; otherwise the saved holder is reused.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.hp_senior_item,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        if (position>seniors.size())
            return null;

        Senior senior=seniors.get(position);
        // The server's image path is appended to Constants.IMAGE_URL_PREFIX, and default_img is passed
        // as the fallback drawable.
        String img = Constants.IMAGE_URL_PREFIX + senior.getImg();
        ImageLoaderUtil.getInstance().loadImage(img,R.drawable.default_img, viewHolder.subjectIv);
        viewHolder.subjectTitleTv.setText(senior.getName());
        viewHolder.subjectInfoTv.setText(senior.getContent());
        return convertView;
    }


    /**
     * ButterKnife fills the three fields from the row in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.subjectIv)
        ImageView subjectIv;
        @BindView(R.id.subjectTitleTv)
        TextView subjectTitleTv;
        @BindView(R.id.subjectInfoTv)
        TextView subjectInfoTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
