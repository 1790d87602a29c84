/*
 * Lists recruit entries as striped table rows showing code, major name, planned number and fee.
 * getView reuses rows through a ViewHolder kept in the view's tag. It then alternates the row
 * background by position and writes each field, putting "--" in place of missing values.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.bean.Recruit;

import java.util.ArrayList;

/**
 * Can be built for any list of Recruit; RecruitBatchAdapter makes one per batch row.
 */
public class RecruitAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Recruit> recruits;

    public RecruitAdapter(Context context, ArrayList<Recruit> recruits) {
        this.context = context;
        this.recruits = recruits;
    }

    @Override
    public int getCount() {
        return recruits.size();
    }

    @Override
    public Object getItem(int i) {
        return recruits.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.univ_recruit_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (position > recruits.size()) {
            return null;
        }

        // Even positions get the _ffffff background and odd ones the _f5f5f5 one. So row 0 gets
        // the first, row 1 the second, and row 2 the first again.
        holder.mContentLayout.setBackgroundResource(position % 2 == 0 ? R.drawable.shape_rectangle_solid_ffffff : R.drawable.shape_rectangle_solid_f5f5f5);
        Recruit recruit = recruits.get(position);
        // An empty code is shown as "--".
        holder.codeTv.setText(EmptyUtils.isEmpty(recruit.getMajor_code())? "--": recruit.getMajor_code());
        holder.nameTv.setText(recruit.getMajor());
        // The planned number shows as "--" when it is "0" or empty. For example "0" gives "--", ""
        // gives "--" and "35" gives "35". The "0".equals form is also false when the value is
        // null.
        holder.numTv.setText(!"0".equals(recruit.getJhrs()) && !EmptyUtils.isEmpty(recruit.getJhrs())? recruit.getJhrs(): "--");
        // The fee uses the same rule: "0" and empty both show "--".
        holder.feeTv.setText(!"0".equals(recruit.getMajor_money()) && !EmptyUtils.isEmpty(recruit.getMajor_money())? recruit.getMajor_money(): "--");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.contentLayout)
        LinearLayout mContentLayout;
        @BindView(R.id.codeTv)
        TextView codeTv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.feeTv)
        TextView feeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
