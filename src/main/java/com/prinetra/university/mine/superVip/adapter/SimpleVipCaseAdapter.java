/*
 * Shows VIP case entries in a RecyclerView, one row per InfoBean, reading the list given to the
 * constructor by reference rather than from a copy. onCreateViewHolder inflates a row and wraps it
 * in a holder that binds its views and listens for taps; onBindViewHolder fills that holder from
 * infos at the given position. A tap passes the row's item to the listener given to the
 * constructor, if there is one.
 */
package com.prinetra.university.mine.superVip.adapter;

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
import com.prinetra.university.bean.vip.SimpleVipCaseBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

public class SimpleVipCaseAdapter extends BaseRecyclerAdapter {

    private List<SimpleVipCaseBean.InfoBean> infos;
    private Context context;
    /**
     * May be null, in which case rows can still be tapped but nothing happens.
     */
    private final RecyclerAdapter<SimpleVipCaseBean.InfoBean> listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds only SimpleVipCaseHolder rows.
        bindHolder((SimpleVipCaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SimpleVipCaseAdapter(List<SimpleVipCaseBean.InfoBean> infos, Context context, RecyclerAdapter<SimpleVipCaseBean.InfoBean> listener) {
        this.infos = infos;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The second parameter is really the view type and is ignored; every row uses the same layout.
     */
    public SimpleVipCaseHolder createHolder(ViewGroup parent, int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_vip_case, parent, false);
        SimpleVipCaseHolder holder = new SimpleVipCaseHolder(view);
        return holder;
    }

    public void bindHolder(SimpleVipCaseHolder holder, int position){
        holder.bindData(infos.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return infos == null ? 0 : infos.size();
    }

    public class SimpleVipCaseHolder extends BaseViewHolder<SimpleVipCaseBean.InfoBean> implements View.OnClickListener {

        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_school)
        TextView mTvSchool;

        public SimpleVipCaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(SimpleVipCaseBean.InfoBean item, int position) {
            super.bindData(item, position);

            // The name line is the kq value, a fixed label and then the name, joined with no
            // spaces.
            mTvName.setText(item.getKq() + "考生" + item.getName());
            mTvSchool.setText(item.getCollege());
            // The stored head path is joined to IMAGE_URL_PREFIX and loaded as a circle, with
            // bg_cccccc as the placeholder colour.
            ImageLoaderUtil.getInstance().loadCircleImage(Constants.IMAGE_URL_PREFIX + item.getHeadimg(), R.color.bg_cccccc, mIvHead);
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.onItemClick(data);
            }
        }
    }
}
