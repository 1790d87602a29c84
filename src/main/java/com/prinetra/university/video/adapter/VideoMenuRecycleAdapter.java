/*
 * Shows a numbered list of videos, one title row per entry, with row backgrounds alternating by
 * position and text colour set by each entry's checked flag. The list is held by reference and
 * swapped through setters that do not redraw. refreshItem and row clicks are what trigger redraws.
 * A row click reports the entry to the listener, then makes it the only checked entry and redraws
 * every row.
 */
package com.prinetra.university.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

public class VideoMenuRecycleAdapter extends BaseRecyclerAdapter {
    /**
     * May be null until a list is set; getItemCount then reports zero rows, but refreshItem needs
     * it non-null.
     */
    private List<VideoDetailListBean> videoList;
    private Context context;
    private OnItemClickListener<VideoDetailListBean> itemClickListener;

    public List<VideoDetailListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoDetailListBean> videoList) {
        this.videoList = videoList;
    }

    public VideoMenuRecycleAdapter(Activity activity, OnItemClickListener<VideoDetailListBean> itemClickListener) {
        this.context = activity;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds VideoMenuHolder instances.
        bindHolder((VideoMenuHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VideoMenuHolder createHolder(ViewGroup parent, int viewType) {
        return new VideoMenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_menu, parent, false));
    }


    public void bindHolder(VideoMenuHolder holder, int position) {
        // The adapter position is passed on so the row can pick its stripe colour and number.
        holder.bindData(videoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    public void replaceVideoList(List<VideoDetailListBean> videoList) {
        // Like setVideoList, this only swaps the reference; the caller has to trigger a redraw for
        // the new list to appear.
        this.videoList = videoList;
    }

    public void refreshItem(VideoDetailListBean videoDetailListBean) {
        // Every entry whose id equals the given one is redrawn, so duplicate ids redraw several
        // rows; entries and the argument need non-null ids for equals to run.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getV_id().equals(videoDetailListBean.getV_id())) {
                notifyItemChanged(i);
            }
        }
    }

    public void clearChecked() {
        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                // Only flags are changed here; nothing is redrawn until the caller notifies the
                // adapter.
                videoList.get(i).setChecked(false);
            }
        }
    }

    public class VideoMenuHolder extends BaseViewHolder<VideoDetailListBean> implements View.OnClickListener {

        @BindView(R.id.tv_video_title)
        TextView mTvVideoTitle;

        public VideoMenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener the click does nothing at all, not even the checked highlight.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(data, position);
                // Clearing every entry before checking this one leaves exactly one checked entry,
                // and the full redraw removes the old highlight from whichever row had it.
                clearChecked();
                data.setChecked(true);
                notifyDataSetChanged();
            }

        }

        @Override
        public void bindData(VideoDetailListBean item, int position) {
            super.bindData(item, position);
            // Even and odd positions alternate between two background colours to stripe the list.
            if (position % 2 == 0) {
                mTvVideoTitle.setBackgroundColor(context.getResources().getColor(R.color.bg_ffffff));
            } else {
                mTvVideoTitle.setBackgroundColor(context.getResources().getColor(R.color.bg_f7f9fc));
            }
            if (item.isChecked()) {
                mTvVideoTitle.setTextColor(context.getResources().getColor(R.color.tc_5ba8ff));
            } else {
                mTvVideoTitle.setTextColor(context.getResources().getColor(R.color.tc_333333));
            }

            // Integer addition runs before string concatenation, so position 0 with name "Intro"
            // shows "1、Intro", making the numbering 1-based.
            mTvVideoTitle.setText(position + 1 + "、" + item.getName());
        }
    }
}
