/*
 * Lists exchangeable prizes in a RecyclerView and reports a tapped row to the OnItemClickListener
 * given to the constructor. The list starts empty. setPoints only swaps in a new list reference
 * and makes no refresh call of its own. Each row shows the prize image, an optional title, the
 * point cost and the remaining stock.
 */
package com.prinetra.university.mine.point.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.PointPrizeBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PointPrizeAdapter extends BaseRecyclerAdapter {
    private static final String TAG = "PointPrizeAdapter";
    /**
     * Starts as an empty list, so getItemCount returns 0 until setPoints supplies data.
     */
    private List<PointPrizeBean> points = new ArrayList<>();
    /**
     * May be null; onClick checks it before use.
     */
    private OnItemClickListener<PointPrizeBean> listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GiftHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setPoints(List<PointPrizeBean> points) {
        this.points = points;
    }

    public PointPrizeAdapter(OnItemClickListener<PointPrizeBean> listener) {
        this.listener = listener;
    }

    public GiftHolder createHolder(ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_exchange_item, parent, false));
    }

    public void bindHolder(GiftHolder holder, int position) {
        holder.bindData(points.get(position), position);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    class GiftHolder extends BaseViewHolder<PointPrizeBean> implements View.OnClickListener {
        @BindView(R.id.userIv)
        ImageView userIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.userSignatureTv)
        TextView userSignatureTv;
        @BindView(R.id.countTv)
        TextView countTv;

        public GiftHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindData(PointPrizeBean data, int position) {
            super.bindData(data, position);
            // The full image URL is the shared prefix followed by the bean's img value.
            // default_img is passed to the loader as the fallback image.
            String url = Constants.IMAGE_URL_PREFIX + data.getImg();
            ImageLoaderUtil.getInstance().loadImage(url, R.drawable.default_img, userIv);
            // Both branches set visibility, because a recycled row may still hide the title from
            // an earlier prize whose title was empty.
            if (EmptyUtils.isEmpty(data.getTitle())) {
                userNameTv.setVisibility(View.GONE);
            } else {
                userNameTv.setText(data.getTitle());
                userNameTv.setVisibility(View.VISIBLE);
            }
            // Cost and stock are wrapped in fixed text written here, not in string resources.
            userSignatureTv.setText(String.format("%s积分", data.getFen()));
            countTv.setText("剩" + data.getStock() + "件");
            // The holder itself is the click listener, set again on each bind. When clicked, it
            // reads the values from its latest bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the inherited data and position fields; bindData passed these same values to
            // super.bindData on the latest bind.
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        }
    }
}
