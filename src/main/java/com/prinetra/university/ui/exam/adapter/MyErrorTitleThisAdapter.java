/*
 * Shows MyErrorTitleThisBean.ListBean entries in a RecyclerView, one item_my_error_title_this row
 * for each entry in items. Creating and binding are passed to createHolder and bindHolder. Each
 * CommonClassroomHolder fills in the name, difficulty, count and time text, and its delete icon
 * toggles an inline cancel/confirm prompt. Confirmations and row taps go to the ItemCallback. The
 * adapter never removes entries itself, so the caller must change items through setItems and then
 * refresh the view.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.bean.MyErrorTitleThisBean;
import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyErrorTitleThisAdapter extends BaseRecyclerAdapter {
    private ItemCallback<MyErrorTitleThisBean.ListBean> listener;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonClassroomHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyErrorTitleThisAdapter(ItemCallback<MyErrorTitleThisBean.ListBean> listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy; changes made through it show up in getItemCount.
     */
    public List<MyErrorTitleThisBean.ListBean> getItems() {
        return items;
    }

    private List<MyErrorTitleThisBean.ListBean> items;

    public CommonClassroomHolder createHolder(ViewGroup parent, int viewType) {
        return new CommonClassroomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_error_title_this, parent, false));
    }

    public void bindHolder(CommonClassroomHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Until setItems is called, items is null and the list shows zero rows instead of failing.
        if (items == null) return 0;
        return items.size();
    }

    public void setItems(List<MyErrorTitleThisBean.ListBean> items) {
        this.items = items;
    }

    /**
     * Events a row raises: onDeleteConfirm after the user taps confirm in the prompt, and
     * onItemClick when the row itself is tapped.
     */
    public interface ItemCallback<T> {
        void onDeleteConfirm(T item);

        void onItemClick(T item);
    }

    public class CommonClassroomHolder extends BaseViewHolder<MyErrorTitleThisBean.ListBean> implements View.OnClickListener {

        @BindView(R.id.tv_pratice_title)
        TextView mTvPraticeTitle;
        @BindView((R.id.iv_delete))
        ImageView mIvDelete;
        @BindView((R.id.tv_difficulty_desc))
        TextView mTvDifficultyDesc;
        @BindView((R.id.tv_collect_num))
        TextView mTvCollectNum;
        @BindView((R.id.tv_exam_error_num))
        TextView mTvExamErrorNum;
        @BindView((R.id.tv_time))
        TextView mTvTime;
        @BindView((R.id.tv_cancel))
        TextView mTvCancel;
        @BindView((R.id.tv_confirm))
        TextView mTvConfirm;
        @BindView((R.id.layout_tip))
        LinearLayout mLayoutTip;

        public CommonClassroomHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(this);

            // These listeners are attached once, here, and not in bindData. They read the holder's
            // data field at click time, so they report whatever data holds when the click happens.
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLayoutTip.getVisibility() == View.VISIBLE) {
                        mLayoutTip.setVisibility(View.GONE);
                    } else {
                        mLayoutTip.setVisibility(View.VISIBLE);
                    }
                }
            });

            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLayoutTip.setVisibility(View.GONE);
                }
            });

            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the confirmation: the prompt stays visible and the entry stays
                    // in items until the caller changes them.
                    listener.onDeleteConfirm(data);
                }
            });
        }

        @Override
        public void bindData(MyErrorTitleThisBean.ListBean s, int position) {
            super.bindData(s, position);
            mTvPraticeTitle.setText(s.getName());
            mTvDifficultyDesc.setText(s.getNandu());
            mTvExamErrorNum.setText(s.getNums());
            mTvTime.setText(s.getAddtime());
            // Hiding the prompt on each bind stops a prompt opened on one entry from showing again
            // when the holder is reused for another entry.
            mLayoutTip.setVisibility(View.GONE);
        }


        @Override
        public void onClick(View v) {
            // When listener is null, row taps do nothing.
            if (listener != null)
                listener.onItemClick(data);
        }
    }
}
