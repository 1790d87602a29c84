/*
 * Shows recruit data grouped by batch. Each row shows the batch title and contains its own list of
 * that batch's recruits. getView reuses the row through a tagged ViewHolder. It then sets the
 * title and gives the nested list a fresh RecruitAdapter over that batch's recruit list.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.bean.RecruitWithBatchBean;

import java.util.ArrayList;

/**
 * Serves as the outer level of a two-level list: each item is a batch and each row hosts an inner
 * list.
 */
public class RecruitBatchAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RecruitWithBatchBean> batches;

    public RecruitBatchAdapter(Context context, ArrayList<RecruitWithBatchBean> batches) {
        this.context = context;
        this.batches = batches;
    }

    @Override
    public int getCount() {
        return batches.size();
    }

    @Override
    public Object getItem(int i) {
        return batches.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row keeps its holder in the tag, so only first-time rows pay for inflation
        // and the id lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.univ_recruit_batch_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (position > batches.size()) {
            return null;
        }

        RecruitWithBatchBean recruitWithBatchBean = batches.get(position);
        holder.tv_batch.setText(recruitWithBatchBean.getPici());
        // A new RecruitAdapter is created on every bind. A recycled row therefore drops the
        // previous batch's inner adapter and shows only the current batch's recruits.
        holder.list_recruit.setAdapter(new RecruitAdapter(context, recruitWithBatchBean.getRecruits()));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_batch)
        TextView tv_batch;
        @BindView(R.id.list_recruit)
        ListView list_recruit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
