/*
 * Lists subject entries (HomeAdsAndNoticeBean.ZtBean) in a RecyclerView. Each row shows an image
 * loaded from a URL with rounded corners, a title and a subtitle. onCreateViewHolder and
 * onBindViewHolder delegate to createSubjectHolder and bindSubjectHolder. Binding also sets a new
 * row click listener that passes the row's bean to the listener set through setItemClickListener.
 * The constructor's subjects list is used directly, so it must be non-null, and later changes to
 * it are what the adapter shows.
 */
package com.prinetra.university.hp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.bean.HomeAdsAndNoticeBean;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;

public class HpSubjectRecyclerAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * May stay null; row clicks are then ignored.
     */
    private RecyclerAdapter<HomeAdsAndNoticeBean.ZtBean> itemClickListener;
    private ArrayList<HomeAdsAndNoticeBean.ZtBean> subjects;
    public HpSubjectRecyclerAdapter(Context context, ArrayList<HomeAdsAndNoticeBean.ZtBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public void setItemClickListener(RecyclerAdapter<HomeAdsAndNoticeBean.ZtBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public ViewHolder createSubjectHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hp_subject_item, parent, false));
    }

    public void bindSubjectHolder(ViewHolder holder, int position) {
        // A null entry still counts in getItemCount and gets a row, but none of that row's views
        // or its click listener are updated.
        if (subjects.get(position) != null) {
            final HomeAdsAndNoticeBean.ZtBean bean = subjects.get(position);
            // The bean's img is appended to the Constants.IMAGE_URL_PREFIX prefix; a null img becomes the text
            // "null" in the URL.
            String url = Constants.IMAGE_URL_PREFIX + bean.getImg();
            ImageLoaderUtil.getInstance().loadCornerImg(url, holder.subjectIv,
                    R.drawable.default_img, 5);
            holder.subjectTitleTv.setText(bean.getTitle());
            holder.subjectInfoTv.setText(bean.getSubtitle());

            // A new listener is set on every bind, so a recycled row reports the bean it now
            // shows, captured in the final local bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindSubjectHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSubjectHolder(parent, viewType);
    }

    /**
     * A static class holds no adapter reference, so click handling is set up in bindSubjectHolder
     * instead of here.
     */
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.subjectIv)
        ImageView subjectIv;
        @BindView(R.id.subjectTitleTv)
        TextView subjectTitleTv;
        @BindView(R.id.subjectInfoTv)
        TextView subjectInfoTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
