/*
 * Displays coupon exchange records in a RecyclerView. The list passed to the constructor is kept
 * by reference and read for every row and for the item count, so the owner must call
 * notifyDataSetChanged after changing it. Each row is inflated from item_mine_coupon and shows the
 * image, the exchange date and the expiry date. Taps are forwarded with the row's position to an
 * optional ItemClickListener.
 */
package com.prinetra.university.mine.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.PointRecordBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.util.CommonUtils;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
    private final static String TAG = "MyCouponAdapter";

    private Context mContext;
    private List<PointRecordBean> beans;
    /**
     * This field may stay null, and rows bound while it is null get no click handler.
     */
    private ItemClickListener itemClickListener;

    public MyCouponAdapter(Context mContext, List<PointRecordBean> beans) {
        this.mContext = mContext;
        this.beans = beans;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_term)
        TextView mTvTerm;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_coupon, parent, false));
    }

    public void bindItemView(final ViewHolder viewHolder, final int position) {
        final PointRecordBean bean = beans.get(position);

        // The image URL is Constants.IMAGE_URL_PREFIX followed by the bean's img value, with
        // R.drawable.default_img passed alongside.
        ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX+bean.getImg(),R.drawable.default_img, viewHolder.mIv);
        // Both times arrive as strings and are converted to long before CommonUtils.formatDay
        // renders them. The labels read "exchange time:" and "valid until".
        long time = DataUtils.str2Long(bean.getTime());
        viewHolder.mTvDate.setText("兑换时间：" + CommonUtils.formatDay(time));
        long yhqtime = DataUtils.str2Long(bean.getYhqtime());
        viewHolder.mTvTerm.setText("有效期至" + CommonUtils.formatDay(yhqtime));

        // The listener is read when the row binds, so setItemClickListener should be called before
        // any rows are bound.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time.
                    itemClickListener.onItemClick(position);
                }
            });
        }

    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is simply the position, so row 3 has id 3.
        return (long) position;
    }

}
