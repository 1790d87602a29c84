/*
 * Feeds a list widget with one row per Ads entry from a vector, each row showing an image loaded
 * from a remote URL plus a title and subtitle. getView reuses recycled rows through a ViewHolder
 * kept in the row's tag, so view lookups run only when a row is first inflated.
 */
package com.prinetra.university.hp.adapter;

import android.content.Context;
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
import com.prinetra.university.hp.bean.Ads;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Vector;

public class HpSubjectAdapter extends BaseAdapter {
    private Context context;
    /**
     * The vector is stored by reference, and getCount reads its size on every call, so changes
     * made to it elsewhere appear once the list refreshes.
     */
    private Vector<Ads> ads;

    public HpSubjectAdapter(Context context, Vector<Ads> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the vector is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // The row is inflated with a null parent, and the holder is stored as its tag so a
            // recycled view can hand it back in the else branch.
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_subject_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        if (position > ads.size())
            convertView = null;
        else {
            if(ads.get(position) != null && ads.get(position) instanceof Ads){
                Ads ad = ads.get(position);
                // The bean's image path is appended to a fixed prefix, and the loader fetches that
                // URL asynchronously into the row's image view using the shared display options.
                String url = Constants.IMAGE_URL_PREFIX + ad.getImg();
                ImageLoader.getInstance().displayImage(url, vh.subjectIv, Constants.IMAGE_DISPLAY_OPTIONS);
                vh.subjectTitleTv.setText(ad.getTitle());
                vh.subjectInfoTv.setText(ad.getSubtitle());
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.subjectIv)
        ImageView subjectIv;
        @Bind(R.id.subjectTitleTv)
        TextView subjectTitleTv;
        @Bind(R.id.subjectInfoTv)
        TextView subjectInfoTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
