/*
 * Shows forum posts in a RecyclerView. items is the backing list, and callers reach it directly
 * through getItems. Each row is a ViewHolder whose bindData writes one InfoBean into the views and
 * forwards taps to the listener along with the item and its position. The RecyclerView callbacks
 * delegate to newViewHolder, which inflates item_bbs_list, and to bindItem, which casts the holder
 * back to this ViewHolder.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.bbs.BbsListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.util.CommonUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;

import java.util.ArrayList;

public class BbsListAdapter extends BaseRecyclerAdapter {

    private ArrayList<BbsListBean.InfoBean> items = new ArrayList<>();

    private OnItemClickListener<BbsListBean.InfoBean> listener;

    public BbsListAdapter(OnItemClickListener<BbsListBean.InfoBean> listener) {
        this.listener = listener;
    }

    /**
     * The live list is returned, not a copy. Anyone who changes it must call one of the adapter's
     * notify methods so the RecyclerView redraws.
     */
    public ArrayList<BbsListBean.InfoBean> getItems() {
        return items;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_list, parent, false));
    }

    public void bindItem(ViewHolder holder, int i) {
        holder.bindData(items.get(i), i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ViewHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends BaseViewHolder<BbsListBean.InfoBean> {

        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_subject_type)
        TextView mTvSubjectType;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_solve)
        ImageView mIvSolve;
        @BindView(R.id.tv_solve)
        TextView mTvSolve;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.view_top)
        View mViewTop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final BbsListBean.InfoBean bean, final int position) {
            super.bindData(bean, position);
            // The listener captures this row's bean and position when the row is bound. Rebinding
            // the row for another item sets a new listener, which replaces the old one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(bean, position);
                }
            });

            // The top spacer appears only above the first row: position 0 shows it and position 1
            // hides it. This runs before the null check, so a row with a null bean still gets the
            // right spacer.
            if (position == 0) {
                mViewTop.setVisibility(View.VISIBLE);
            } else {
                mViewTop.setVisibility(View.GONE);
            }

            if (bean == null) {
                return;
            }
            // getWl and getIssolve must not be null, because equals is called on them. For wl, "1"
            // and "2" each get their own label, and any other value gets the third label.
            if (bean.getWl().equals("1")) {
                mTvSubjectType.setText("科类 : 文科");
            } else if (bean.getWl().equals("2")) {
                mTvSubjectType.setText("科类 : 理科");
            } else {
                mTvSubjectType.setText("科类 : 不分文理");
            }
            mTvName.setText(bean.getNickname() + " · " + bean.getKq());
            mTvContent.setText(bean.getQuestion());
            // The head path always has IMAGE_URL_PREFIX added here, even if it already starts with
            // http, unlike onUserSuccess in InteractActivity.
            ImageLoaderUtil.getInstance().loadCircleImage(Constants.IMAGE_URL_PREFIX + bean.getHead(), R.drawable.shape_oval_solid_dcdcdc, mIvHead);
            mTvNum.setText(bean.getClick());
            // An issolve value of "1" marks both solve views as selected and shows the solved
            // text. Any other value clears the selection and shows the not-solved text, so a
            // reused row never keeps the previous item's state.
            if (bean.getIssolve().equals("1")) {
                mTvSolve.setSelected(true);
                mTvSolve.setText(R.string.bbs_solve);
                mIvSolve.setSelected(true);
            } else {
                mTvSolve.setSelected(false);
                mTvSolve.setText(R.string.bbs_not_solve);
                mIvSolve.setSelected(false);
            }
            // time is parsed with Long.valueOf, so a non-numeric string throws
            // NumberFormatException while the row is being bound.
            mTvTime.setText(CommonUtils.formatDateTime(Long.valueOf(bean.getTime())));
        }
    }
}
