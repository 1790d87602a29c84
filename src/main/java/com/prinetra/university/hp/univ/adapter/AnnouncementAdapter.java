/*
 * Lists announcement beans in a RecyclerView, each row showing the bean's content as the title and
 * its time as a formatted string, and passes taps to a listener. setItems supplies the list.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which delegate to createHolder and
 * bindHolder. bindData hands the bean and position to the base holder so the click handler can
 * report them.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.bean.AnnouncementListBean;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

public class AnnouncementAdapter extends BaseRecyclerAdapter {
    private List<AnnouncementListBean> items;
    private OnItemClickListener<AnnouncementListBean> listener;

    public List<AnnouncementListBean> getItems() {
        return items;
    }

    public void setItems(List<AnnouncementListBean> items) {
        this.items = items;
    }
    public AnnouncementAdapter(OnItemClickListener<AnnouncementListBean> listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders for this adapter come
        // from.
        bindHolder((AnnouncementHolder) holder, position);
    }

    public AnnouncementHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement_list, parent, false);

        return new AnnouncementHolder(view);
    }

    public void bindHolder(AnnouncementHolder holder, int position) {
        holder.bindData(items.get(position), position);

    }

    @Override
    public int getItemCount() {

        // Returns 0 while no list has been set, so binding never runs against a null list.
        return  items == null ? 0 : items.size() ;
    }


    public class AnnouncementHolder extends BaseViewHolder<AnnouncementListBean> {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public AnnouncementHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads data and position at tap time, so a reused holder reports its current
                    // row. The listener must not be null.
                    listener.onItemClick(data, position);
                }
            });
        }

        @Override
        public void bindData(AnnouncementListBean data, int position) {
            super.bindData(data, position);
            mTvTitle.setText(data.getContent());
            // getTime is taken as seconds and multiplied by 1000 in long arithmetic to give
            // milliseconds, e.g. 1500000000 becomes 1500000000000, which would not fit in an int.
            mTvTime.setText(TimeUtils.millis2String(Long.valueOf(data.getTime())*1000, TimeUtils.TIME_FORMAT_6));
        }
    }
}
